// Location service of the app. AMap's location client is a device and online service that is not run here: a position comes
// from Android's own LocationManager (as the host or a test provides it) and its place from Android's Geocoder, handed on as an
// AMapLocation; AMap's region code (adCode) is not available. The weather of the place comes from the app's server.
package com.welmenia.media.style.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.welmenia.media.model.WeatherLiveModel;
import com.welmenia.media.persistence.MMKVAppSettings;
import com.welmenia.media.style.api.DefaultApiRepository;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public final class LocationManager {

    /**
     * isGrantedLocation accepts either permission, so coarse location alone counts as granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Used both as the SharedPreferences flag and as the activity result registry key.
     */
    private static final String KEY_REQUESTED = "location_permission_requested";
    private static final LocationManager INSTANCE = new LocationManager();

    /**
     * Both are set with setValue and always to the same model, so every writer must run on the
     * main thread.
     */
    private final MutableLiveData<WeatherLiveModel> liveWeather = new MutableLiveData<>();
    private final MutableLiveData<WeatherLiveModel> forecastWeather = new MutableLiveData<>();
    /**
     * The one-shot listener of the pending request; null when nothing is waiting.
     */
    private LocationListener updates;
    /**
     * Registered without a lifecycle owner, so it stays registered until the next request
     * unregisters it.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /** 告知定位 SDK 隐私政策已展示并同意 */
    public static void updatePrivacy(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    /** 所在地区的实况天气 */
    public LiveData<WeatherLiveModel> getLiveWeather() {
        return liveWeather;
    }

    /** 所在地区的天气预报 */
    public LiveData<WeatherLiveModel> getForecastWeather() {
        return forecastWeather;
    }

    public boolean isGrantedLocation() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    /** 是否已经申请过定位权限（再次申请时系统可能不再弹出） */
    public boolean isAlreadyRequest() {
        // Set in startLocation before the dialog opens, whatever the user then answers.
        return SPUtils.getInstance().getBoolean(KEY_REQUESTED, false);
    }

    public void startLocation(Fragment fragment) {
        // No listener here, so a fragment-started request only updates the saved weather and the
        // LiveData.
        startLocation(fragment.requireActivity(), null);
    }

    /** 没有权限时先申请，得到权限后定位一次，结果交给 listener */
    public void startLocation(FragmentActivity activity, @Nullable LocationChangeListener listener) {
        if (isGrantedLocation()) {
            locate(listener);
            return;
        }
        // Marked before launching, so isAlreadyRequest is true even if the dialog is dismissed.
        SPUtils.getInstance().put(KEY_REQUESTED, true);
        // Keeps only the latest request's callback, and with it the latest listener, registered.
        if (permissionLauncher != null) permissionLauncher.unregister();
        permissionLauncher = activity.getActivityResultRegistry().register(KEY_REQUESTED,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Rechecks the permissions instead of reading result, so either grant leads to
                    // locate; if both are denied the listener is never called.
                    if (isGrantedLocation()) locate(listener);
                });
        permissionLauncher.launch(PERMISSIONS);
    }

    public void stopLocation() {
        if (updates != null) system().removeUpdates(updates);
        updates = null;
    }

    /** 有最近的位置时直接用，否则等待下一个位置 */
    @SuppressLint("MissingPermission")
    private void locate(@Nullable LocationChangeListener listener) {
        // Cancels any earlier wait, and that earlier listener then gets no result.
        stopLocation();
        android.location.LocationManager system = system();
        // Only enabled providers are used; with none, nothing is delivered and no updates are
        // registered.
        List<String> providers = system.getProviders(true);
        // The first provider with any last-known fix wins, whatever its age or accuracy.
        for (String provider : providers) {
            Location last = system.getLastKnownLocation(provider);
            if (last != null) {
                deliver(last, listener);
                return;
            }
        }
        // The first fix from any provider removes the listener from all providers, so delivery
        // happens once.
        updates = location -> {
            stopLocation();
            deliver(location, listener);
        };
        for (String provider : providers) {
            // Zero time and zero distance pass on the first fix as soon as it arrives, and the
            // main looper puts the callback on the main thread.
            system.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
        }
    }

    private void deliver(Location location, @Nullable LocationChangeListener listener) {
        AMapLocation result = new AMapLocation(location);
        try {
            // Locale.CHINA asks for Chinese place names, and at most one address is requested; the
            // lookup blocks the calling thread.
            List<Address> addresses = new Geocoder(Utils.getApp(), Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                result.setProvince(address.getAdminArea());
                result.setCity(address.getLocality());
                result.setDistrict(address.getSubLocality());
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // 没有地址时只有经纬度
        }
        // With a city, a local model is saved and published at once, and the server answer
        // replaces it later; without a city, only the server call can set the weather.
        if (!TextUtils.isEmpty(result.getCity())) {
            WeatherLiveModel weather = new WeatherLiveModel(result.getCity(), result.getDistrict());
            MMKVAppSettings.INSTANCE.setWeather(weather);
            liveWeather.setValue(weather);
            forecastWeather.setValue(weather);
        }
        // 所在地的实况天气：有城市时按城市，否则由服务端按经纬度找到城市
        DefaultApiRepository.instance.getLiveWeather(result.getCity(), result.getDistrict(), location.getLongitude(), location.getLatitude(), live -> {
            MMKVAppSettings.INSTANCE.setWeather(live);
            liveWeather.setValue(live);
            forecastWeather.setValue(live);
            // The callback is a Kotlin function type returning Unit, so the Java lambda returns
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Called right after the weather request is sent, not after its answer, and also when only
        // coordinates are known.
        if (listener != null) listener.onLocationChange(result);
    }

    private static android.location.LocationManager system() {
        // Looked up from the application context on each call.
        return (android.location.LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
    }
}
