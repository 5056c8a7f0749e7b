/*
 * Shows a compass screen that combines device sensors with location updates from the AMap location
 * client. One SensorListener takes every sensor event. Orientation events rotate the compass image
 * and label the heading, and pressure events update the air-pressure text. Accelerometer and
 * magnetic readings are kept in the shared gravity and geomagnetic fields, and a message is posted
 * to handler, which turns both into a field-strength reading. Location results reach
 * locationListener and fill in the coordinate and address views. onCreate builds the views, the
 * sensor manager and the location client in that order, onResume registers the sensors and starts
 * location, onStop undoes both, and onDestroy releases the client.
 */
package com.brariria.compass;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brariria.R;
import com.brariria.mirror.utils.PermissDialog;
import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.List;

public class CompassActivity extends CheckPermissionsActivity {


    public SensorManager mSensorManager;
    public List<Sensor> allSensors;
    /**
     * Unset in this class; the sensors are looked up per type in onResume.
     */
    public Sensor s;

    public ImageView mImgCompass;
    public TextView mTvCompassDir;
    public TextView mTvLongitude;
    public TextView mTvLatitude;
    public TextView mTvElevation;
    public TextView mTvAirPressure;
    public TextView mTvAddress;
    public TextView mTvMagnetic;

    public PermissDialog dialog;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;


    /**
     * Must run before any sensor or location callback, since both write straight into these views
     * without null checks.
     */
    private void initView() {
        mImgCompass = findViewById(R.id.imageView);

        // Keeps the display on while the compass image is shown, so the heading keeps updating
        // without the screen sleeping.
        mImgCompass.setKeepScreenOn(true);

        mTvCompassDir = findViewById(R.id.tv_compass_direction);
        mTvLongitude = findViewById(R.id.tv_east_longitude);
        mTvLatitude = findViewById(R.id.tv_northern_latitude);
        mTvElevation = findViewById(R.id.tv_elevation);
        mTvAirPressure = findViewById(R.id.tv_air_pressure);
        mTvAddress = findViewById(R.id.tv_address);
        mTvMagnetic = findViewById(R.id.tv_magnetic_field);

        findViewById(R.id.img_back).setOnClickListener(v->{
            finish();
        });
    }


    /**
     * 定位
     */
    private void initLocation() {
        //初始化定位
        AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");
        locationClient = new AMapLocationClient(getApplicationContext());
        // Starts from getDefaultOption and then overrides some of its values below, for example
        // GPS-first becomes true here.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);

        // 是否需要地址信息
        locationOption.setNeedAddress(true);

        // 设置是否GPS优先
        locationOption.setGpsFirst(true);

        // 设置是否开启定位缓存机制
        locationOption.setLocationCacheEnable(true);

        // 设置是否单次定位，false表示连续定位
        locationOption.setOnceLocation(false);

        // 设置是否等待设备wifi刷新
        locationOption.setOnceLocationLatest(false);

        // 设置是否使用传感器
        locationOption.setSensorEnable(false);

        // Sets the request interval to 2000 ms; a parse failure is only printed and leaves the
        // 2000 ms already set by getDefaultOption.
        if (!TextUtils.isEmpty("2000")) {
            try {
                // 设置发送定位请求的时间间隔
                locationOption.setInterval(Long.valueOf("2000"));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Same pattern for the 30000 ms network timeout, which also matches the default option.
        if (!TextUtils.isEmpty("30000")) {
            try {
                // 设置网络请求超时时间
                locationOption.setHttpTimeOut(Long.valueOf("30000"));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Runs for each continuous update. On error code 0 it shows coordinates to four decimals, for
     * example 116.39741 becomes "116.3974"; the pattern has no integer digit, so 0.5 would show as
     * ".5000". Any other code shows failure text with the location detail, and a null location
     * also raises a long toast.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    DecimalFormat format = new DecimalFormat(".0000");
                    mTvLongitude.setText(format.format(location.getLongitude()));
                    mTvLatitude.setText(format.format(location.getLatitude()));
                    mTvAddress.setText("" + location.getAddress());
                } else {
                    mTvLongitude.setText("获取失败");
                    mTvLatitude.setText("获取失败");
                    mTvAddress.setText("获取失败：" + location.getLocationDetail());
                }
            } else {
                mTvLongitude.setText("获取失败");
                mTvLatitude.setText("获取失败");
                mTvAddress.setText("获取失败");
                Toast.makeText(CompassActivity.this, "定位失败，loc is null", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Builds the base option: high-accuracy mode, continuous updates every 2000 ms, 30000 ms HTTP
     * timeout, address lookup, Wi-Fi scanning and cache enabled. The protocol setter is static, so
     * it applies to every option, not just this instance.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * Checks only the GPS provider; network location being on does not count.
     */
    private boolean isOpenGps() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    private void goGpsIntent(){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Does nothing when GPS is already on. Otherwise it shows the GPS-type dialog, where confirm
     * dismisses it and opens the system location settings, and cancel only logs.
     */
    private void needGpsDialog(){
        if (!isOpenGps()){
            dialog = new PermissDialog(CompassActivity.this);
            dialog.setDialogType(PermissDialog.GPS_TYPE);
            dialog.setlistener(new PermissDialog.DialogListener() {
                @Override
                public void cancelClick() {
                    Log.d("gps", "cancelClick: ");
                }

                @Override
                public boolean confirmClick(int type) {
                    dialog.dismiss();
                    goGpsIntent();
                    Log.d("gps", "confirmClick: ");
                    return true;
                }
            });
            dialog.showDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because initView looks up its views by id.
        setContentView(R.layout.activity_compass);

        AnalyticsEvent.getInstance().sendEvent("compass_view");
        TdEvent.onEvent("compass_view");

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.compassColor).init();
        initView();
        initSensor();
        // The location client starts here and is started again in onResume, which runs right after
        // onCreate.
        initLocation();

        if (isOpenGps()){
            showDelayInterAd();
        }
        needGpsDialog();
    }

    private void showDelayInterAd(){
    }

    /**
     * Kept only so onStop and onDestroy can clear any pending callbacks on it.
     */
    public Handler taskHandler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        taskHandler.removeCallbacksAndMessages(null);
        // Releases the client created in initLocation; it is assumed non-null because onCreate
        // always builds it.
        locationClient.onDestroy();
    }

    @Override
    public void onResume() {
        // 注册加速度、磁场、方向和气压传感器
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // All four sensors share one listener, so onStop can unregister them with a single call.
        // Orientation uses the faster GAME rate so the dial rotation looks smoother than the other
        // readings.
        mSensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        Sensor magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        mSensorManager.registerListener(listener, magneticSensor, SensorManager.SENSOR_DELAY_UI);
        Sensor directionSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        mSensorManager.registerListener(listener, directionSensor, SensorManager.SENSOR_DELAY_GAME);
        Sensor pressureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        mSensorManager.registerListener(listener, pressureSensor, SensorManager.SENSOR_DELAY_UI);
        // Resumes the updates that onStop paused.
        locationClient.startLocation();
        super.onResume();
    }

    @Override
    public void onStop() {
        taskHandler.removeCallbacksAndMessages(null);
        // Stops every sensor registered in onResume; they come back on the next onResume.
        mSensorManager.unregisterListener(listener);
        locationClient.stopLocation();
        Log.d("Test", "onStop: ");
        super.onStop();
    }


    public final class SensorListener implements SensorEventListener {
        /**
         * Holds the last target angle of the image, so the next animation starts where the
         * previous one ended instead of snapping back to 0.
         */
        public float predegree = 0;

        private SensorListener() {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            int sensorType = event.sensor.getType();

            switch (sensorType) {

                //加速传感器
                case Sensor.TYPE_ACCELEROMETER:
                    // Only stores the reading and posts a message. The magnetic figure is computed
                    // in handler once both arrays are present.
                    gravity = event.values;
                    //通知handler的handleMessage()方法
                    handler.sendEmptyMessage(0);
                    break;
                //磁场传感器
                case Sensor.TYPE_MAGNETIC_FIELD:
                    geomagnetic = event.values;
                    //通知handler的handleMessage()方法
                    handler.sendEmptyMessage(0);

                    break;
                case Sensor.TYPE_ORIENTATION://方向
                    // Heading in degrees clockwise from north, from 0 to 360.
                    float degree = event.values[0];

                    // The image turns by the negative heading so north on the dial stays pointing
                    // north. For example, headings of 90 then 100 animate 0 to -90 and then -90 to
                    // -100 over 200 ms each.
                    RotateAnimation ra = new RotateAnimation(predegree,//初始位置
                            -degree,//目标角度
                            Animation.RELATIVE_TO_SELF,//相对自身
                            0.5f,//旋转对象中心的相对位置
                            Animation.RELATIVE_TO_SELF,
                            0.5f);

                    ra.setDuration(200);
                    mImgCompass.startAnimation(ra);
                    predegree = -degree;
                    String direction="";
                    // Splits the circle into eight sectors, with 30° for each cardinal direction
                    // and 60° for each diagonal. For example, 30.7 falls in (15, 75] and shows as
                    // northeast "30°" after truncation. Exactly 15 and exactly 345 both count as
                    // north, while 344.9 is northwest.
                    if( degree<=15f || degree>=345f )
                    {
                        direction+="北 " + (int)degree + "°";
                    }else if( degree>15f && degree<=75f )
                    {
                        direction+="东北 " + (int)degree + "°";
                    }else if( degree>75f && degree<=105f )
                    {
                        direction+="东 " + (int)degree + "°";
                    }else if( degree>105f && degree<=165f )
                    {
                        direction+="东南 " + (int)degree + "°";
                    }else if( degree>165f && degree<=195f )
                    {
                        direction+="南 " + (int)degree + "°";
                    }else if( degree>195f && degree<=255f )
                    {
                        direction+="西南 " + (int)degree + "°";
                    }else if( degree>255f && degree<=285f )
                    {
                        direction+="西 " + (int)degree + "°";
                    }else if( degree>285f && degree<345f )
                    {
                        direction+="西北 " + (int)degree + "°";
                    }

                    mTvCompassDir.setText(direction);
                    break;
                case Sensor.TYPE_PRESSURE://压力
                    // One decimal place, so a reading of 1012.36 hPa shows as "1012.4hPa".
                    DecimalFormat format = new DecimalFormat(".0");
                    float pressure = event.values[0];
                    mTvAirPressure.setText(format.format(pressure) + "hPa");
                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public SensorListener listener = new SensorListener();

    private void initSensor() {
        // Only fetches the manager; listeners are registered in onResume, so this must run before
        // the first onResume.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    // 加速度传感器和磁场传感器的最新数据
    public float[] gravity = null;
    /**
     * Both arrays stay null until the first event of each kind, and handler skips its work until
     * both are set.
     */
    public float[] geomagnetic = null;

    // R是将手机坐标系转换到现实世界的旋转矩阵,通过getRotationMatrix获得
    public float[] r = new float[9];

    // I是倾角矩阵,同样通过getRotationMatrix获得
    public float[] I = new float[9];

    /**
     * Posted to from the listener after every accelerometer or magnetic event, so the field text
     * refreshes at about the rate of those two sensors.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            //当传感器调用通知时，取得两个传感器的数据值，并调用getRotationMatrix()
            //方法取得 r[]的值
            if (gravity != null && geomagnetic != null
                    && SensorManager.getRotationMatrix(r, I, gravity, geomagnetic)) {

                // getRotationMatrix fills r and I, and returns false when it cannot build them,
                // such as in free fall; in that case the text keeps its last value.
                float h_z_value = gravity[0] * r[6] + gravity[1] * r[7] + gravity[2] * r[8];

                // 磁场强度
                float hValue = (I[3] * r[0] + I[4] * r[3] + I[5] * r[6]) * geomagnetic[0] + (I[3] * r[1] + I[4] * r[4] + I[5] * r[7]) * geomagnetic[1] + (I[3] * r[2] + I[4] * r[5] + I[5] * r[8]) * geomagnetic[2];

                DecimalFormat format = new DecimalFormat(".0");
                // Shown to one decimal, for example 48.27 becomes "48.3μT".
                mTvMagnetic.setText(format.format(hValue) + "μT");
            }
        }
    };
}
