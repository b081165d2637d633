/*
 * Sends form-encoded POST requests through one shared, lazily created AsyncHttpClient and returns
 * results through callback interfaces. Each request method first checks connectivity and reports
 * -1 to onError when offline. Otherwise it rewrites the URL against an optional server override,
 * adds device fields and, when logged in, user fields to the parameters, and posts. Response
 * bodies are logged in chunks, then parsed with a shared Gson into a BaseReturnBean or as a
 * JSONObject, and sent to onResponse or onWarn by their status field; status 800 also shows a
 * blocking re-login dialog when the context is an Activity. HTTP failures pass their status code
 * to onError, which getErrString or cacheMiss can turn into text, and stopRequest cancels a
 * context's requests.
 */
package com.talrorel.water.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.model.returnbean.LoginBean;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkUtils {
    /**
     * Created on first use by getAsyncHttpClient and shared by all request methods; stopRequest
     * cancels through this same instance and does nothing while it is still null.
     */
    private static AsyncHttpClient asyncHttpClient;
    /**
     * Created on the first JSON parse in request and reused after that.
     */
    private static Gson gson;
    /**
     * Gates logE; while true, every successful response body in all three request methods is
     * printed to standard output.
     */
    private static boolean debug = true;

    private static AsyncHttpClient getAsyncHttpClient() {
        if (asyncHttpClient == null) {
            asyncHttpClient = new AsyncHttpClient();
        }
        return asyncHttpClient;
    }

    private static String serverUrl(String url) {
        String server = System.getProperty("water.server", "");
        return server.isEmpty() ? url : server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /**
     * Delivers the body as a String when cla is String.class, otherwise as a Gson-parsed cla
     * instance that is accepted only if it is a BaseReturnBean. A null callback still sends the
     * request but drops the result.
     */
    public static <T> void request(final Context context, Map<String, Object> params, String url, final Class<T> cla, final NetWorkUtilsCallback<T> netWorkUtilsCallback) {
        if (isNetworking(context)) {
            getAsyncHttpClient().post(context, serverUrl(url), getRequestParams(params, context), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    logE(response);
                    if (netWorkUtilsCallback != null) {
                        // Raw text passes straight through, skipping JSON parsing and status
                        // checks.
                        if (cla == String.class) {
                            netWorkUtilsCallback.onResponse((T) response);
                        } else {
                            if (gson == null) {
                                gson = new Gson();
                            }
                            try {
                                T t = gson.fromJson(response, cla);
                                // A parsed object that is not a BaseReturnBean is reported as a
                                // warning instead of being delivered.
                                if (t instanceof BaseReturnBean) {
                                    // A status of -1 produces no callback at all; 200 is success;
                                    // any other status becomes a warning carrying the server msg.
                                    if (((BaseReturnBean) t).getStatus() != -1) {
                                        if (((BaseReturnBean) t).getStatus() == 200) {
                                            netWorkUtilsCallback.onResponse(t);
                                        } else {
                                            // Status 800 also opens the re-login dialog before the
                                            // warning is delivered.
                                            if (((BaseReturnBean) t).getStatus() == 800) {
                                                showDialog(context);
                                            }
                                            netWorkUtilsCallback.onWarn(((BaseReturnBean) t).getMsg());
                                        }
                                    }
                                } else {
                                    netWorkUtilsCallback.onWarn("不是BaseReturnBean对象和String对象");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("=====解析异常");
                                netWorkUtilsCallback.onWarn("数据异常");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (netWorkUtilsCallback != null) {
                        netWorkUtilsCallback.onError(statusCode);
                    }
                }
            });
        } else {
            if (netWorkUtilsCallback != null) {
                netWorkUtilsCallback.onError(-1);
            }
        }
    }

    /**
     * onError receives an HTTP status, or -1 when offline; onWarn receives a server msg or a fixed
     * local message; onResponse receives only an accepted payload.
     */
    public interface NetWorkUtilsCallback<T> {
        void onError(int statusCode);

        void onResponse(T t);

        void onWarn(String msg);
    }

    /**
     * Works like request but without a target type: the body is parsed as a JSONObject and its
     * status is compared as text, so both 200 and "200" count as success. A missing status reads
     * as empty and goes to onWarn.
     */
    public static <T> void requestPHP(final Context context, Map<String, Object> params, String url, final NetWorkUtilsCallbackPHP netWorkUtilsCallbackphp) {
        if (isNetworking(context)) {
            getAsyncHttpClient().post(context, serverUrl(url), getRequestParams(params, context), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    logE(response);
                    if (netWorkUtilsCallbackphp != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.optString("status"))) {
                                netWorkUtilsCallbackphp.onResponse(jsonObject);
                            } else {
                                if ("800".equals(jsonObject.optString("status"))) {
                                    showDialog(context);
                                }
                                netWorkUtilsCallbackphp.onWarn(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            netWorkUtilsCallbackphp.onWarn("服务器异常");
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (netWorkUtilsCallbackphp != null) {
                        netWorkUtilsCallbackphp.onError(statusCode);
                    }
                }
            });
        } else {
            if (netWorkUtilsCallbackphp != null) {
                netWorkUtilsCallbackphp.onError(-1);
            }
        }
    }

    /**
     * Posts like requestPHP but hands every parseable JSON object to onResponse whatever its
     * status, so the caller must check status itself, and no re-login dialog is shown.
     */
    public static <T> void requestPHPUser(final Context context, Map<String, Object> params, String url, final NetWorkUtilsCallbackPHP netWorkUtilsCallbackphp) {
        if (isNetworking(context)) {
            getAsyncHttpClient().post(context, serverUrl(url), getRequestParams(params, context), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    logE(response);
                    if (netWorkUtilsCallbackphp != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            netWorkUtilsCallbackphp.onResponse(jsonObject);
                        } catch (JSONException e) {
                            netWorkUtilsCallbackphp.onWarn("服务器异常");
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (netWorkUtilsCallbackphp != null) {
                        netWorkUtilsCallbackphp.onError(statusCode);
                    }
                }
            });
        } else {
            if (netWorkUtilsCallbackphp != null) {
                netWorkUtilsCallbackphp.onError(-1);
            }
        }
    }

    public interface NetWorkUtilsCallbackPHP {
        void onError(int statusCode);

        void onResponse(JSONObject jsonObject);

        void onWarn(String msg);
    }

    /**
     * Writes the client fields into the caller's map before copying it. The map must therefore be
     * mutable, the caller sees the additions, and any caller values under these keys are
     * overwritten.
     */
    private static RequestParams getRequestParams(Map<String, Object> params, Context context) {
        RequestParams requestParams = new RequestParams();
        WaterApplication application = WaterApplication.getThis();
        params.put("app_type", 2);
        params.put("app_build", AppUtils.getAppVersion(application));
        params.put("app_property", android.os.Build.MODEL);
        params.put("app_channel", "" + AppUtils.getAppChannel(application));
        params.put("device_id", Build.ID);
        // mobile and token are attached only while the stored userinfo login flag is set; the
        // application's user info must then be non-null.
        if (SharePreferenceUtils.getLoginStatus(context, "userinfo")) {
            LoginBean.ResultEntity userInfo=WaterApplication.getThis().getUserInfo();
            params.put("mobile", userInfo.getMobile());
            params.put("token", userInfo.getToken());
        }

        // Every entry, including the ones added above, is copied into the RequestParams sent as
        // the POST body.
        for (String key : params.keySet()) {
            requestParams.put(key, params.get(key));
        }
        return requestParams;
    }

    /**
     * Shows getErrString's text for the code as a short Toast; the -1 from the offline path gives
     * the generic failure message.
     */
    public static void cacheMiss(Context context, int missCode) {
        Toast.makeText(context, getErrString(missCode), Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the 4xx codes listed below to user-facing text; 412, any 5xx, -1 and every other value
     * fall through to the generic network-failure message.
     */
    public static String getErrString(int missCode) {
        String s;
        switch (missCode) {
            case 400:
                s = "服务器不理解的请求";
                break;
            case 401:
                s = "未授权的请求";
                break;
            case 403:
                s = "服务器拒绝了请求";
                break;
            case 404:
                s = "找不到的请求";
                break;
            case 405:
                s = "请求中指定的方法被禁用了";
                break;
            case 406:
                s = "服务器没有接受此次请求";
                break;
            case 407:
                s = "此次请求需要代理授权";
                break;
            case 408:
                s = "请求超时";
                break;
            case 409:
                s = "此次请求产生了冲突";
                break;
            case 410:
                s = "请求的资源不存在";
                break;
            case 411:
                s = "请求的类容无效";
                break;
            case 413:
                s = "请求实体过大";
                break;
            case 414:
                s = "请求的URI过长";
                break;
            default:
                s = "网络访问失败";
                break;
        }
        return s;
    }


    /**
     * 判断网络
     */
    public static boolean isNetworking(Context context) {
        // Uses the application context, not the argument. Returns true while a network is
        // connected or still connecting, and false when there is no active network.
        ConnectivityManager cm = (ConnectivityManager) WaterApplication.getThis().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private static void showDialog(final Context context) {
        // Only an Activity can host the dialog; from any other context a status 800 produces only
        // the warning callback.
        if (context instanceof Activity) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("你的账号在异地登陆请重新登陆").setNeutralButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharePreferenceUtils.saveLoginStatus(context, "userinfo", false);
                    context.sendBroadcast(new Intent("com.talrorel.water.exit"));
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
            // Not cancelable, so the user can only leave by confirming, which clears the login
            // flag, broadcasts the exit action and opens LoginActivity, in that order.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public static void logE(String content) {
        if (debug) {
            final int size = 2000;
            // x counts full 2000-character chunks and z adds one for a remainder: 4,500 characters
            // gives x=2 and z=1, so three lines; 2,000 gives x=1 and z=0, so a single line.
            long x = content.length() / size;
            long y = content.length() % size;
            long z = 0;
            if (y != 0) {
                z = 1;
            }
            // Content of 1 to 2000 characters prints directly; empty content takes the other
            // branch, skips the loop and prints one line with an empty body.
            if ((x + z) == 1) {
                System.out.println("NetWorkUtils==>responseBody==>" + content);
            } else {
                // Each pass prints the first 2000 characters and removes that text from content,
                // leaving at most 2000 characters for the final print.
                while (content.length() > size) {
                    String logContent = content.substring(0, size);
                    content = content.replace(logContent, "");
                    System.out.println("NetWorkUtils==>responseBody==>" + logContent);
                }
                System.out.println("NetWorkUtils==>responseBody==>" + content);
            }
        }
    }

    /**
     * Cancels pending and running requests registered with this context, allowing interruption;
     * does nothing before the first request has created the client.
     */
    public static void stopRequest(Context context) {
        if (asyncHttpClient != null) {
            asyncHttpClient.cancelRequests(context, true);
        }
    }
}
