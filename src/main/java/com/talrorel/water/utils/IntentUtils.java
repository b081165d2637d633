/*
 * Builds explicit intents for the app's screens and starts them. The extra keys and values set
 * here are what each target activity receives. startRegister alone waits for a result, tagged with
 * REQUESTCODE.
 */
package com.talrorel.water.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.talrorel.water.avtivity.BindFindActivity;
import com.talrorel.water.avtivity.ClearCarActivity;
import com.talrorel.water.avtivity.ForgetPasswordActivity;
import com.talrorel.water.avtivity.NewsKnowledgeDetailActivity;
import com.talrorel.water.avtivity.RegisterActivity;

public class IntentUtils {
    /**
     * Public and not final. The activity passed to startRegister receives this value in
     * onActivityResult and must compare against the same field.
     */
    public static int REQUESTCODE = 100;

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public static void startClearCar(Context context, String title, String data, int post) {
        Intent intent = new Intent(context, ClearCarActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        intent.putExtra("post", post);
        context.startActivity(intent);
    }

    public static void startNewsDetail(Context context, String id) {
        Intent intent = new Intent(context, NewsKnowledgeDetailActivity.class);
        intent.putExtra("title", "快报详情");
        intent.putExtra("bulletin_id", id);
        // Title and type 2 are fixed for this entry point; only bulletin_id varies.
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    public static void startForgetPassword(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes an AppCompatActivity because startActivityForResult needs an Activity, not a plain
     * Context.
     */
    public static void startRegister(AppCompatActivity context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivityForResult(intent, REQUESTCODE);
    }

    public static void startBindFind(Context context, int type) {
        Intent intent = new Intent(context, BindFindActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
