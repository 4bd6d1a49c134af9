package com.qiyukf.basemodule.api;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 图片缓存库对外回调，此回调仅用于图片库需要缓存语义模块资源使用，其他情形不需要实现
 *
 */
public interface ImageLoader {

    /**
     * 判断资源访问是否有权限
     */
    boolean hasPermission(Context context);

    /**
     * 如果没有权限，需要给用户提示
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * 【建议异步回调】资源错误页面需要
     */
    void load(String shape, int code, int flag, BitmapCallback callback);

    /**
     * 发一次网络请求，地址由语义模块自己指定
     */
    void postRequest(final String url, Map<String, String> params, Callback<String> callback);

    /**
     * 创建跟随图片库生命周期的缓存目录，规则：/data/data/包名/files/qy_cache/{name}/{tag}，
     * 创建{data}.zip文件或{data}文件夹
     *
     * @param context 此context需要支持多次使用
     */
    void create(Context context, List<String> data, int tag, Callback<String> callback);

    /**
     * 取消网络请求
     *
     * @param tag 语义模块添加的tag
     */
    void cancelRequests(Set<Integer> tag);

    /**
     * 获取完整链接文件大小
     *
     * @see Callback
     */
    void getLength(final String url, Map<String, String> headers, final Callback<String> callback);

    /**
     * 语义模块文件已失效，上层需要清理，建议在线程执行。例如传文件夹/data/data/包名/files/qy_cache/，删除该文件夹下所有文件
     */
    void clearCache(Context context, String dir);

    /**
     * SDK状态，与模块化一致
     */
    void onStatusChanged(int flag, String shape);
}
