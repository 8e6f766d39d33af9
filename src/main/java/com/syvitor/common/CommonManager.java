/*
 * Wraps one Activity and offers helpers that all go through it: reading the package version,
 * opening store, privacy and other links with ACTION_VIEW intents, copying text, hashing the
 * signing certificate two ways, checking connectivity and detaching the activity from the
 * application object. Every method uses mActivity, so the constructor's argument must be non-null
 * before any call. Instance is a public static slot that this class never assigns, so whoever
 * creates the manager has to store it there.
 */
package com.syvitor.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.syvitor.util.ClipBoardUtil;
import com.syvitor.util.LogUtil;

import endless.nightmare.weird.prison.horror.scary.free.cn.android.MyApplication;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class CommonManager {

    public static CommonManager Instance = null;
    private String TAG = "CommonManager";
    private Activity mActivity;
    public CommonManager(Activity activity)
    {
        mActivity = activity;
    }


    /**
     * Returns the versionName of this app's own package, or null if the package manager cannot
     * find it.
     */
    public String GetVersionName()
    {
        try {
            PackageManager pm = mActivity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(mActivity.getPackageName(), 0);
            LogUtil.d(TAG,"getVersionName"+"当前版本号是："+packageInfo.versionName);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the store details page for appId, and returns without doing anything if appId is null
     * or empty. When appMarket is non-empty the intent is tied to that package; otherwise the
     * system picks a handler. Any exception from startActivity, such as no matching activity, is
     * caught and only printed.
     */
    public void GotoAppMarket(String appId, String appMarket)
    {
        LogUtil.d(TAG,"GotoMarket");
        try {
            if (TextUtils.isEmpty(appId))
                return;
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(appMarket)) {
                i.setPackage(appMarket);
            }
            mActivity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike GotoAppMarket, this has no try/catch, so a failure to start the activity reaches the
     * caller.
     */
    public void ShowPrivacyPolicy()
    {
        Intent intent = new Intent();
        intent.setData(Uri.parse("https://studio.example/privacy_cn.html"));
        intent.setAction(Intent.ACTION_VIEW);
        mActivity.startActivity(intent);
    }

    /**
     * @Description: 判断是否是debug包
     */
    public boolean IsSDKLog()
    {
        return LogUtil.isDebug;
    }

    /**
     * Parses webURL exactly as given and launches ACTION_VIEW on it, also without catching a
     * failure to start the activity.
     */
    public void OpenApplication(String webURL)
    {
        LogUtil.d(TAG,String.format("OpenApplication ---- webURL=%s",webURL));
        Uri url = Uri.parse(webURL);
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        mActivity.startActivity(intent);
    }

    public void CopyData(String text)
    {
        ClipBoardUtil.getInstance().Copy(text,mActivity);
    }

    /**
     * @return MD5 hex of the signing certificate
     */
    public String GetSign() {
        // Takes only the first signature, decodes it as an X.509 certificate and MD5-hashes the
        // certificate's encoded form. Any failure prints the trace and falls through to return
        // null.
        try {
            PackageInfo mPackageInfo = mActivity.getPackageManager().getPackageInfo(
                    mActivity.getPackageName(),  PackageManager.GET_SIGNATURES);
            Signature[] mSignatures = mPackageInfo.signatures;
            CertificateFactory mCertFactory = CertificateFactory.getInstance("X.509");

            Certificate mCert = mCertFactory
                    .generateCertificate(new ByteArrayInputStream(mSignatures[0].toByteArray()));
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(mCert.getEncoded());
            StringBuffer signatureMd5 = new StringBuffer();
            for (int i = 0 ; i< digest.length ; i++){
                // Masking with 0xFF turns a negative byte into 0..255, and single-digit results
                // get a leading zero. So 0x0A becomes "0a" and 0xFF becomes "ff", and the 16-byte
                // digest always gives 32 hex characters.
                String s = Integer.toHexString(digest[i] & 0xFF);
                if (s.length() <2){
                    signatureMd5.append("0");
                }
                signatureMd5.append(s);
            }
            return signatureMd5.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns false when there is no active network; otherwise returns whether the active network
     * reports itself as available.
     */
    public boolean IsNetwork(){
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null){
            return  networkInfo.isAvailable();
        }
        return false;
    }

    public void ExitGame(){
        // The cast requires the activity's application to be MyApplication, which is asked to
        // remove this activity; this method does not finish the activity itself.
        MyApplication application =  (MyApplication)mActivity.getApplication();
        application.RemoveActivity(mActivity);
    }

    public String GetSignMd5()
    {
        String signature = "";
        if(signature.equals(""))
        {
            try {
                // Hashes the raw bytes of the first signature directly, without parsing a
                // certificate as GetSign does. A failed lookup leaves the result as the empty
                // string instead of null.
                PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
                byte[] cert = packageInfo.signatures[0].toByteArray();
                signature = EncryptionMD5(cert);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        return signature;
    }

    /**
     * Returns the lowercase hex of the MD5 of byteStr, padded per byte as in GetSign; if MD5 is
     * unavailable, the result is an empty string.
     */
    public String EncryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }


}
