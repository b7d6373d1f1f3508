/*
 * Static helpers for app-level actions: checking whether a package is installed, validating a
 * downloaded APK, opening a URL or a store listing, and launching the system installer for an APK.
 * An update flow can call isValidApk on the downloaded file and then installApk with the same
 * path. The static methods share no state; the instance fields are only set through the
 * package-private constructor.
 */
package cn.com.eldaria.hotbit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.com.eldaria.hotbit.custom.UpdateDialog;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils{

	private UpdateDialog mCustomDialog;
	private Activity mActivity;

	/**
	 * Stores the activity; only code in this package can construct an instance.
	 */
	AppUtils(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * Returns true whatever context is passed.
	 */
	public static boolean isEnabled(Context  context ){
		return  true;
	}
	public static boolean isPackageInstalled(Context context, String packageName) {
		if (context == null) {
			return false;
		}
		try {
			List<PackageInfo> packInfo =
				context.getPackageManager().getInstalledPackages(0);
			// Collects every installed package's name first, then checks containment, so the
			// result is true only on an exact name match.
			List<String> pName = new ArrayList<String>();
			for (int i = 0; i < packInfo.size(); i++) {
				String pn = packInfo.get(i).packageName;
				pName.add(pn);
			}
			return pName.contains(packageName);
		} catch (Exception e) {
			// Any failure from the package manager is reported through Bugly's crash report and
			// treated as not installed.
			CrashReport.postCatchedException(new Throwable("捕捉错误4==isAvailable",e));
			return false;
		}
	}
	public static boolean isValidApk(Activity a,String apkFilePath){
		if(new File(apkFilePath).exists()){
			PackageManager pm = a.getPackageManager();
			// getPackageArchiveInfo parses the archive; a null result means the file is not a
			// readable APK, so it is deleted, or scheduled for deletion at VM exit if that fails,
			// and false is returned.
			PackageInfo info = pm.getPackageArchiveInfo(new File(apkFilePath).getAbsolutePath(), PackageManager.GET_ACTIVITIES);
			if(info == null){
				if(!new File(apkFilePath).delete()){
					new File(apkFilePath).deleteOnExit();
				}
				return false;
			}
			return true;
		}else{
			return false;
		}
	}

	public static void openUrl(Context context, String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}
	public static void openMarketDetails(Context mContext, String marketPkg) {
		try {
			// 获取应用的商店包名
			String pkg = IntentFactory.getStorePackageName(mContext);
			if (TextUtils.isEmpty(pkg)){
				return;
			}
			// If IntentFactory gives no store package name, nothing opens; a non-empty marketPkg
			// pins the intent to that store app, and failures such as no matching activity are
			// printed and swallowed.
			Uri uri = Uri.parse("market://details?id=" + pkg);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (!TextUtils.isEmpty(marketPkg)) {
				intent.setPackage(marketPkg);
			}
			// NEW_TASK lets this start from a context that is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public  static  void installApk(Activity activity,String apkFilePath){
		File file = new File(apkFilePath);
		// If the file is missing the method does nothing.
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri apkUri  = null;
			if(Build.VERSION.SDK_INT <24){
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				apkUri = Uri.fromFile(file);
			}else{
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				intent.setDataAndType(FileProvider.getUriForFile(activity, "io.hotbit.shouyi.FileProvider", file), "application/vnd.android.package-archive");
				apkUri = FileProvider.getUriForFile(activity, "io.hotbit.shouyi.FileProvider", file);
			}
			PackageManager packageManager = activity.getPackageManager();
			List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			// If no activity can handle the install intent, it logs and returns without starting
			// anything.
			if (list.size() == 0) {
				LogUtils.e("没有找到合适的应用程序升级");
				return;
			}
			for (ResolveInfo resolveInfo : list) {
				// Each resolving package gets explicit grants on the Uri so whichever installer
				// the user picks can read the file.
				activity.grantUriPermission(resolveInfo.activityInfo.packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			activity.startActivity(intent);
		}
	}


}
