package com.sybevio.app.sdk.framework;

/**
 * 角色信息回调监听类
 */
public interface PoolRoleListener{

    /**
     * 角色数据回调
     * 
     * @param jsonString 角色数据
     */
    public void onRoleDataSuccess(String jsonString);

}
