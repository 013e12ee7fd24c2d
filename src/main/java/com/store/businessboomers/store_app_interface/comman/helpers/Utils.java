package com.store.businessboomers.store_app_interface.comman.helpers;
public class Utils {}
