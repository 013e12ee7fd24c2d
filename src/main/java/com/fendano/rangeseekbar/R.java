package com.fendano.rangeseekbar;

/**
 * Custom R class
 */
public final class R {

    private R() {
    }

    /**
     * View related styleable
     */
    public static final class styleable {

        private styleable() {
        }

        public static final int[] RangeSeekBar = new int[]{
                R.attr.left_index,
                R.attr.right_index,
                0x7f03027d,
                0x7f03027e,
                0x7f03027f,
                0x7f030280,
                0x7f030281,
                0x7f030282,
                0x7f030283,
                0x7f030284,
                0x7f030285,
                0x7f030286,
                0x7f030287,
                0x7f030288,
                0x7f030289,
                0x7f03028a,
                0x7f03028b,
                0x7f03028c,
                0x7f03028d,
                0x7f03028e,
                0x7f03028f,
                0x7f030290,
                0x7f030291,
                0x7f030292,
                0x7f030293,
                0x7f030294,
                0x7f030295,
                0x7f030296,
                0x7f030297,
                0x7f030298,
                0x7f030299,
                0x7f03029a,
                0x7f03029b,
                0x7f03029c,
                0x7f03029d,
                0x7f03029e,
                0x7f03029f,
                R.attr.thumb_color,
                R.attr.thumb_normal_radius,
                R.attr.thumb_pressed_radius,
                R.attr.tick_count
        };

        public static final int RangeSeekBar_rsb_indicator_arrow_size = 2;
        public static final int RangeSeekBar_rsb_indicator_background_color = 3;
        public static final int RangeSeekBar_rsb_indicator_drawable = 4;
        public static final int RangeSeekBar_rsb_indicator_height = 5;
        public static final int RangeSeekBar_rsb_indicator_margin = 6;
        public static final int RangeSeekBar_rsb_indicator_padding_bottom = 7;
        public static final int RangeSeekBar_rsb_indicator_padding_left = 8;
        public static final int RangeSeekBar_rsb_indicator_padding_right = 9;
        public static final int RangeSeekBar_rsb_indicator_padding_top = 10;
        public static final int RangeSeekBar_rsb_indicator_radius = 11;
        public static final int RangeSeekBar_rsb_indicator_show_mode = 12;
        public static final int RangeSeekBar_rsb_indicator_text_color = 13;
        public static final int RangeSeekBar_rsb_indicator_text_size = 14;
        public static final int RangeSeekBar_rsb_indicator_width = 15;
        public static final int RangeSeekBar_rsb_max = 16;
        public static final int RangeSeekBar_rsb_min = 17;
        public static final int RangeSeekBar_rsb_mode = 18;
        public static final int RangeSeekBar_rsb_orientation = 19;
        public static final int RangeSeekBar_rsb_progress_color = 20;
        public static final int RangeSeekBar_rsb_progress_default_color = 21;
        public static final int RangeSeekBar_rsb_progress_height = 22;
        public static final int RangeSeekBar_rsb_progress_radius = 23;
        public static final int RangeSeekBar_rsb_range_interval = 24;
        public static final int RangeSeekBar_rsb_thumb_drawable = 25;
        public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 26;
        public static final int RangeSeekBar_rsb_thumb_scale_ratio = 27;
        public static final int RangeSeekBar_rsb_thumb_size = 28;
        public static final int RangeSeekBar_rsb_tick_mark_gravity = 29;
        public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 30;
        public static final int RangeSeekBar_rsb_tick_mark_mode = 31;
        public static final int RangeSeekBar_rsb_tick_mark_number = 32;
        public static final int RangeSeekBar_rsb_tick_mark_text_array = 33;
        public static final int RangeSeekBar_rsb_tick_mark_text_color = 34;
        public static final int RangeSeekBar_rsb_tick_mark_text_margin = 35;
        public static final int RangeSeekBar_rsb_tick_mark_text_size = 36;
        public static final int RangeSeekBar_thumb_color = 37;
        public static final int RangeSeekBar_thumb_normal_radius = 38;
        public static final int RangeSeekBar_thumb_pressed_radius = 39;
        public static final int RangeSeekBar_tick_count = 40;

        public static final int RangeSeekBar_left_index = 0;
        public static final int RangeSeekBar_right_index = 1;
    }

    /**
     * attr related resources
     */
    public static final class attr {

        private attr() {
        }

        public static final int left_index = 0x7f0301f6;
        public static final int right_index = 0x7f03027b;
        public static final int thumb_color = 0x7f03033c;
        public static final int thumb_normal_radius = 0x7f03033d;
        public static final int thumb_pressed_radius = 0x7f03033e;
        public static final int tick_count = 0x7f030342;
    }

    /**
     * color resources
     */
    public static final class color {

        private color() {
        }

        public static final int thumb_default = 0x7f05028f;
        public static final int thumb_ripple_color = 0x7f050290;
    }

    /**
     * string resources
     */
    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f0f005e;
    }
}
