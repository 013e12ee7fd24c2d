package com.store.businessboomers.store_app_interface.from_egypt.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcStaticPagesDetailsBinding;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * Shows one static page: the "pageName" extra as the title and the "pageDetails" extra as HTML.
 */
public class Fr_EG_AcStaticPagesDetails extends AppCompatActivity {

    private FrEgActivityAcStaticPagesDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_ac_static_pages_details);

        binding.tvTitle.setText(getIntent().getStringExtra("pageName"));
        String pageDetails = getIntent().getStringExtra("pageDetails");
        if (pageDetails != null) {
            binding.tvDetails.setHtml(pageDetails, new HtmlHttpImageGetter(binding.tvDetails));
        }
        binding.back.setOnClickListener(v -> finish());
    }
}
