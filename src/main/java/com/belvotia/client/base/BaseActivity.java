package com.belvotia.client.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvotia.client.R;
import com.belvotia.client.preferences.SharedPrefManager;
import com.belvotia.client.utils.CommonUtil;

import java.util.Locale;

/**
 * Base screen, the same contract as ParentActivity: it forces Arabic, then applies the saved
 * language before inflating the layout from getLayoutResource(), sets up the toolbar and calls
 * initializeComponents(). In Java so subclasses can use both mContext and getMContext().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Context mContext;
    private SharedPrefManager mSharedPrefManager;

    protected abstract int getLayoutResource();

    protected abstract Toolbar getToolbar();

    protected abstract boolean isEnableBack();

    protected abstract void initializeComponents();

    public Context getMContext() {
        return mContext;
    }

    public SharedPrefManager getMSharedPrefManager() {
        return mSharedPrefManager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        mContext = this;
        mSharedPrefManager = new SharedPrefManager(mContext);
        String language = mSharedPrefManager.getAppLanguage();
        if (language != null && !language.isEmpty()) {
            CommonUtil.INSTANCE.changeLanguage(mContext, language);
        } else {
            CommonUtil.INSTANCE.changeLanguage(mContext, "ar");
        }
        // Language must be set before setContentView, or the layout inflates with the old locale's
        // strings.
        setContentView(getLayoutResource());
        if (getToolbar() != null) configureToolbar();
        initializeComponents();
    }

    private void configureToolbar() {
        Toolbar toolbar = getToolbar();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.BLACK);
        if (isEnableBack()) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
    }
}
