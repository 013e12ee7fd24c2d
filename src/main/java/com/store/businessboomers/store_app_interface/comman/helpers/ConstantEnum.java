/*
 * Lists the fixed set of store identifiers as the nested enum Type, so code can compare these
 * values instead of raw strings.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

public class ConstantEnum {

    /**
     * name() returns these exact lowercase spellings and ordinal() follows declaration order, so
     * inserting or reordering entries changes the ordinal of every later constant.
     */
    public enum  Type{
        demo,
        glow,
        quick,
        quanta,
        b84,
        samirandali,
        tbs,
        from_egypt,
        jansport,
        dokan,
        asnani,
        newmart,
        miira_store,
        fifthaisl,
        imtenan,
        moamenandbashar,
        mori,
        bastela,
        adidas,
        dn_junetest,
        dn_androidtest,
        raya,
        vodafone,
        danielhechter,
        elmaayergy,
        grocer,
        seoudi,
        cocacola,
        tivoliworld,
        blegourmet,
        molly,
        salesucreegypt,
        salesucreuae,
        lepacha,
        richbake,
        kababshaker,
        alfakher,
        honeyanddough,
        carina,
        viaggio,
        tasha,
        mazoura,
        thecubeshop,
        mince,
        template
    }
}
