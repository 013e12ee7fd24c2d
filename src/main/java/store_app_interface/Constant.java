package store_app_interface;

import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;

/**
 * The flavour's constant (BuildConfig.FLAVOR "quick"): which store this build is.
 */
public class Constant {
    /**
     * Fixed per flavour, so every reader of Constant.type gets quick in this build.
     */
    public static final ConstantEnum.Type type = ConstantEnum.Type.quick;
}
