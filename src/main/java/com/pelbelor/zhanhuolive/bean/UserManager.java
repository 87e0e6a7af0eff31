/*
 * Keeps one UserManager per calling instance: getIntance creates it on the first call and returns
 * that same object afterwards.
 */
package com.pelbelor.zhanhuolive.bean;

public class UserManager {
    private UserManager userManager;

    public UserManager getIntance(){
        if (userManager == null){
            userManager = new UserManager();
        }
        return userManager;
    }
}
