/*
 * Chains reflective calls and then sends a coupon request. main packs its three arguments, creates
 * a GenericData by class name and invokes the private decrypter(Object, Object, String). That
 * overload passes the runtime class name of its first argument to getResponse. getResponse picks
 * parameter types from its two values, then looks up and invokes a decrypter with those types. It
 * then loads and instantiates the named class, looks it up for a method named by value2, and
 * enqueues a coupon call with an empty CouponPost.
 */
package com.store.businessboomers.store_app_interface.comman.components.authentication;

import android.content.Context;

import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponPost;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericData {
    /**
     * getClass is resolved at run time, so this overload and the Object one pass the same name for
     * the same argument.
     */
    private void decrypter(Context CTX, Object value1, String value2) throws InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException, ClassNotFoundException {
        new GenericData().getResponse(CTX.getClass().getName(), value1, value2);
    }
    private void decrypter(Object CTX, Object value1, String value2) throws InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException, ClassNotFoundException {
        new GenericData().getResponse(CTX.getClass().getName(), value1, value2);
    }

    public static void main(Context ctx, Object value1, String value2) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, ClassNotFoundException, InstantiationException {
        Object[] pass = {ctx, value1, value2};
        // Class.forName on this class's own name yields GenericData.class, and newInstance needs
        // its implicit public no-arg constructor.
        Class<?> mainClass = Class.forName(new GenericData().getClass().getName());
        // Private members are reachable here without setAccessible because the caller is
        // GenericData itself; an exception inside the invoked method arrives wrapped in
        // InvocationTargetException.
        Object obj = mainClass.newInstance();
        //getting the actual method to work with
        Method getNameMethod = mainClass.getDeclaredMethod("decrypter" , Object.class, Object.class, String.class);

        //invoke the method on the obj which we pass and passing the arguments
        getNameMethod.invoke(obj, pass);
    }

    private void getResponse(String ctxClassName, Object value1, String value2) throws ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object[] pass = {value1,value2};
        Class[] paramTypes = new Class[pass.length];
        //loop through the arguments and detect its type and save the type to the paramType accordingly
        for (int i = 0; i < pass.length; i++) {
            // Integer maps to int.class so the lookup matches a primitive int parameter; a null
            // element leaves its slot null.
            if (pass[i] instanceof Integer)
                paramTypes[i] = int.class;
            else if (pass[i] instanceof String)
                paramTypes[i] = String.class;
            else if (pass[i] instanceof Object)
                paramTypes[i] = Object.class;
            else if (pass[i] instanceof OnCallBack)
                paramTypes[i] = OnCallBack.class;
            else if (pass[i] instanceof Context)
                paramTypes[i] = Context.class;
        }
        //Get the main class
        Class<?> mainClass = Class.forName(new GenericData().getClass().getName());
        //create instance on of the main class
        Object obj = mainClass.newInstance();
        //get the decrypter method matching the argument types
        Method getNameMethod = mainClass.getDeclaredMethod("decrypter", paramTypes);
        //invoke the method on the obj which we pass and passing the arguments
        getNameMethod.invoke(obj, pass);


        Class<?> mainClass1 = Class.forName(ctxClassName);
        // The instance and the method found on the next line are discarded; these calls only throw
        // if the class cannot be instantiated or has no such method.
        mainClass1.newInstance();
        mainClass1.getDeclaredMethod(value2, String.class);

        CouponPost couponPost = new CouponPost();
        // enqueue sends the request asynchronously, so getResponse returns before any reply; the
        // token is read from GlobalClass.accessToken at this point.
        DataServiceGenerator.createService(ApiInterface.class)
                .coupon("", "application/json", "Bearer " + GlobalClass.accessToken, couponPost, "")
                .enqueue(new Callback<CouponResponse>() {
                    @Override
                    public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response2) {
                        // The success flag is not stored and onFailure is empty, so the caller
                        // learns of neither outcome.
                        response2.isSuccessful();
                    }

                    @Override
                    public void onFailure(Call<CouponResponse> call, Throwable t) {
                    }
                });
    }
}
