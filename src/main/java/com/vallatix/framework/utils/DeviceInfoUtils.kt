/*
 * Collects identifiers and hardware facts for the device and keeps them in read-only properties of
 * a singleton. init() must run first: it stores the application context, then fills the Android
 * ID, then an IMEI-like id that falls back to that Android ID, then the Wi-Fi addresses and the
 * Build fields. The IMEI-like id is persisted through SPStorageUtil, so later launches reuse it. A
 * generated Android ID fallback is persisted in SharedPreferences. The IP, device-info and
 * package-check methods query the system on each call, using the context they are given.
 */
package com.vallatix.framework.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.Formatter
import com.vallatix.framework.helper.VallaTixAppHelper
import com.vallatix.framework.log.LogUtil
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.net.NetworkInterface
import java.util.Locale
import java.util.UUID

object DeviceInfoUtils {

    /**
     * Key under which SPStorageUtil keeps the IMEI-like id; initImei writes it and getImei reads
     * it first.
     */
    private const val KEY_IMEI = "key_imei"

    // ------------------------ imei
    // Readable as DeviceInfoUtils.imei (the value in memory); getImei() prefers the stored one.
    @get:JvmName("imeiValue")
    var imei = ""
        private set

    // 读取真实的imei
    var realImei : String = ""
        private set

    // wifi
    var wifiMacAddress : String = ""
        private set
    var wifiSSID : String = ""
        private set
    var mac : String = ""
        private set

    // Android ID
    var androidId : String = ""
        private set
    // imsi
    var imsi : String = ""
        private set

    //设备型号
    var phoneModel: String = ""
        private set

    // 设备厂商
    var phoneBrand: String = ""
        private set

    // 系统定制商
    var phoneManufacturer: String = ""
        private set

    // 设备参数
    var phoneDevice: String = ""
        private set

    // 客户端操作系统
    var osVersion: String = ""
        private set

    /**
     * Set only by init(); every init helper reads it, so running them before init() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    /**
     * 初始化设备信息
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        initDeviceInfo()
    }

    /**
     * 初始化设备信息
     */
    private fun initDeviceInfo() {
        // Must run before initImei, whose fallbacks copy androidId.
        initAndroidId() // id
        // 若需要使用imei参数，需要在AndroidManifest中添加权限android.permission.READ_PHONE_STATE
        initImei()
        initMac()
        phoneModel = Build.MODEL
        phoneBrand = Build.BRAND
        phoneManufacturer = Build.MANUFACTURER
        phoneDevice = Build.DEVICE
        osVersion = Build.VERSION.RELEASE
    }

    /**
     * init AndroidId
     */
    private fun initAndroidId() {
        // Settings may give null or empty; then a value saved in SharedPreferences is reused, or a
        // random UUID is generated and saved, so the id stays the same across launches once
        // created.
        androidId = Settings.Secure.getString(
            appContext.contentResolver, Settings.Secure.ANDROID_ID
        ) ?: ""
        if (TextUtils.isEmpty(androidId)) {
            val sp = appContext.getSharedPreferences("news.zhiliao.reader", Context.MODE_PRIVATE)
            androidId = sp.getString("androidId", "").toString()
            if (TextUtils.isEmpty(androidId)) {
                androidId = UUID.randomUUID().toString()
                val edit = sp.edit()
                edit.putString("androidId", androidId)
                edit.apply()
            }
        }
    }

    /**
     * Reads ANDROID_ID fresh from the application held by VallaTixAppHelper, without the
     * SharedPreferences or UUID fallback of initAndroidId and without touching appContext; any
     * exception yields an empty string.
     */
    fun reGetAndroidId() : String {
        return try {
            val contentResolver = VallaTixAppHelper.getApplication().contentResolver
            Settings.Secure.getString(
                contentResolver, Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            ""
        }
    }

    private fun initMac() {
        // Any one of the three being set counts as already initialized, so a second init() leaves
        // all Wi-Fi values as they are.
        if (mac.isNotEmpty() || wifiMacAddress.isNotEmpty() || wifiSSID.isNotEmpty()) return
        try {
            LogUtil.d("init device mac, wifiMac and ssid")
            val wifiManager =
                appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            initMacAddress(wifiManager)
            if (!wifiManager.connectionInfo.bssid.isNullOrEmpty()) {
                // Holds the BSSID of the connected access point, not this device's own address;
                // both values stay empty when connectionInfo reports none.
                wifiMacAddress = wifiManager.connectionInfo.bssid
            }
            if (!wifiManager.connectionInfo.ssid.isNullOrEmpty()) {
                wifiSSID = wifiManager.connectionInfo.ssid
            }
        } catch (e: Exception) {
            LogUtil.d("init mac failure", e.toString())
        }
    }

    private fun initMacAddress(vm: WifiManager) {
        try {
            // The sysfs file is tried first; only when it reads empty does the code scan network
            // interfaces for one named wlan0 with a non-empty hardware address.
            mac = readFile("/sys/class/net/wlan0/address")
            if (mac.isNotEmpty()) return
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                if ("wlan0" == networkInterface.name) {
                    val hardwareAddress = networkInterface.hardwareAddress
                    if (hardwareAddress == null || hardwareAddress.isEmpty()) {
                        continue
                    }
                    mac = macByte2String(hardwareAddress)
                    return
                }
            }
        } catch (ex: Exception) {
            LogUtil.d("read mac failure", ex.toString())
        }
    }


    /**
     * 获取IP地址
     *
     * @param useIPv4 是否用IPv4
     */
    fun getIPAddress(context: Context, useIPv4: Boolean): String {
        val am =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // ipAddress is the Wi-Fi IPv4 address packed into an int; with useIPv4 it is formatted and
        // returned at once, so the interface scan below runs only for IPv6.
        val wifiIp = am.connectionInfo.ipAddress
        if (useIPv4) {
            val ipAddress = Formatter.formatIpAddress(wifiIp)
            return ipAddress
        }
        try {
            val nilist = NetworkInterface.getNetworkInterfaces()
            while (nilist.hasMoreElements()) {
                val ni = nilist.nextElement()
                val ialist = ni.inetAddresses
                while (ialist.hasMoreElements()) {
                    val address = ialist.nextElement()
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress!!
                        // A colon marks IPv6; the first non-loopback IPv6 address is returned with
                        // any zone suffix from '%' cut off and letters uppercased, e.g.
                        // "fe80::1a%wlan0" becomes "FE80::1A". If none is found or the scan
                        // throws, the result is an empty string.
                        val isIPv4 = hostAddress.indexOf(':') < 0
                        if (useIPv4) { // 获取IPv4
                            if (isIPv4) return hostAddress
                        } else { // 获取IPv6
                            if (!isIPv4) {
                                val index = hostAddress.indexOf('%')
                                return if (index < 0) hostAddress.uppercase(Locale.getDefault()) else hostAddress.substring(
                                    0,
                                    index
                                ).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }




    // ---------------- imei
    @SuppressLint("MissingPermission")
    private fun initImei() {
        // A stored id wins, so after the first run the device is not queried again and the id
        // stays the same even if the permission changes.
        imei = SPStorageUtil.getInstance().getStringValueBySP(KEY_IMEI, "")
        if (imei.isNotEmpty()) return

        // Without READ_PHONE_STATE the id is androidId, or a new UUID if that is empty; realImei
        // stays empty and the result is stored.
        if (appContext.packageManager.checkPermission(
                Manifest.permission.READ_PHONE_STATE, appContext.packageName
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            realImei = ""
            imei = androidId
            if (TextUtils.isEmpty(imei)) {
                imei = UUID.randomUUID().toString()
            }
            SPStorageUtil.getInstance().putStringValueBySP(KEY_IMEI, imei)
            return
        }
        try {
            LogUtil.d("init device imei")
            val telephonyManager = appContext
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Only a successful read sets realImei; an empty result or an exception from this call
            // falls back to androidId and then a UUID, leaving realImei empty.
            val deviceImei = telephonyManager.imei
            if (deviceImei.isNotEmpty()) {
                imei = deviceImei.lowercase()
                realImei = imei
            }
            if (TextUtils.isEmpty(imei)) {
                imei = androidId
                if (TextUtils.isEmpty(imei)) {
                    imei = UUID.randomUUID().toString()
                }
            }
        } catch (e: Exception) {
            LogUtil.d("initImei exception, msg=${e.message}")
            imei = androidId
            if (TextUtils.isEmpty(imei)) {
                imei = UUID.randomUUID().toString()
            }
        }
        // Stored on the permitted and exception paths alike, so getImei and later init() calls see
        // the same value.
        SPStorageUtil.getInstance().putStringValueBySP(KEY_IMEI, imei)
    }

    // Accessor-style forms of the properties above, as some callers write them.
    @JvmName("androidIdValue")
    fun getAndroidId() = androidId

    @JvmName("osVersionValue")
    fun getOsVersion() = osVersion

    @JvmName("phoneBrandValue")
    fun getPhoneBrand() = phoneBrand

    @JvmName("phoneManufacturerValue")
    fun getPhoneManufacturer() = phoneManufacturer

    @JvmName("phoneModelValue")
    fun getPhoneModel() = phoneModel

    @JvmName("realImeiValue")
    fun getRealImei() = realImei

    fun getImei() : String {
        // Checks storage first, so a value written under KEY_IMEI is returned; the in-memory imei
        // is used only when storage is empty.
        val localImei = SPStorageUtil.getInstance().getStringValueBySP(KEY_IMEI, "")
        return if (localImei.isNullOrEmpty()) imei else localImei
    }

    private fun macByte2String(bytes: ByteArray): String {
        val sb = StringBuffer()
        // Each byte becomes two uppercase hex digits plus a colon, and the last colon is then
        // removed, e.g. bytes 0x0A, 0x1B give "0A:1B".
        for (i in bytes.indices) {
            sb.append(String.format("%02X:", bytes[i]))
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    private fun readFile(filePath: String): String {
        var fileInputStream: FileInputStream? = null
        return try {
            fileInputStream = FileInputStream(filePath)
            // available() sizes the buffer and a single read fills it; any error returns an empty
            // string, and the stream is closed in finally either way.
            val buffer = ByteArray(fileInputStream.available())
            val byteCount = fileInputStream.read(buffer)
            if (byteCount > 0) {
                return String(buffer, 0, byteCount)
            }
            ""
        } catch (e: Exception) {
            LogUtil.d("read file exception", e.toString())
            ""
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: Exception) {
                LogUtil.d("close FileInputStream failure")
            }
        }
    }


    // 获取唯一的ID
    @SuppressLint("HardwareIds")
    fun getIMEIDeviceId(): String {
        // Unlike reGetAndroidId, exceptions are not caught here, and the value is logged before it
        // is returned.
        val contentResolver = VallaTixAppHelper.getApplication().contentResolver
        val deviceId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        LogUtil.d("deviceId",deviceId)
        return deviceId
    }

    // 判断微信是否安装
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            // Returns true when the package manager knows the package named here;
            // NameNotFoundException means not installed, and any other exception is also treated
            // as false.
            context.packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Builds a fresh map per call with Build fields, API level, comma-joined ABIs and core count,
     * then adds CPU and memory entries; those helpers write an error text into the map instead of
     * throwing.
     */
    fun getDeviceInfo(activity: Activity): Map<String, String> {
        val deviceInfo = mutableMapOf<String, String>()

        // 基本设备信息
        deviceInfo["manufacturer"] = Build.MANUFACTURER
        deviceInfo["model"] = Build.MODEL
        deviceInfo["device"] = Build.DEVICE
        deviceInfo["product"] = Build.PRODUCT
        deviceInfo["brand"] = Build.BRAND

        // Android 版本信息
        deviceInfo["android_version"] = Build.VERSION.RELEASE
        deviceInfo["api_level"] = Build.VERSION.SDK_INT.toString()

        // CPU 架构信息
        deviceInfo["cpu_abi"] = Build.SUPPORTED_ABIS.joinToString(",")
        deviceInfo["cpu_cores"] = Runtime.getRuntime().availableProcessors().toString()

        // 尝试获取更详细的CPU信息
        getCpuInfo(deviceInfo)

        // 内存信息
        getMemoryInfo(activity,deviceInfo)

        return deviceInfo
    }

    private fun getCpuInfo(info: MutableMap<String, String>) {
        try {
            val reader = RandomAccessFile("/proc/cpuinfo", "r")
            var line: String?
            var cpuInfo = ""
            // Concatenates every line of /proc/cpuinfo with a newline; on failure cpu_info holds
            // the exception message instead.
            while (reader.readLine().also { line = it } != null) {
                cpuInfo += "$line\n"
            }
            reader.close()
            info["cpu_info"] = cpuInfo
        } catch (e: Exception) {
            info["cpu_info"] = "Unable to read CPU info: ${e.message}"
        }
    }

    private fun getMemoryInfo(activity: Activity, info: MutableMap<String, String>) {
        try {
            val memInfo = ActivityManager.MemoryInfo()
            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.getMemoryInfo(memInfo)

            info["total_memory"] = formatSize(memInfo.totalMem)
            info["available_memory"] = formatSize(memInfo.availMem)
            info["low_memory"] = memInfo.lowMemory.toString()
        } catch (e: Exception) {
            // On failure only total_memory is filled, with the message, so available_memory and
            // low_memory are absent from the map.
            info["total_memory"] = "Unable to read memory info: ${e.message}"
        }
    }

    private fun formatSize(size: Long): String {
        return when {
            // Picks the largest binary unit the size reaches, with two decimals in the default
            // locale's number format, e.g. 1536 gives "1.50 KB" and 512 gives "512 Bytes".
            size >= 1024 * 1024 * 1024 ->
                String.format(Locale.getDefault(), "%.2f GB", size.toFloat() / (1024 * 1024 * 1024))
            size >= 1024 * 1024 ->
                String.format(Locale.getDefault(), "%.2f MB", size.toFloat() / (1024 * 1024))
            size >= 1024 ->
                String.format(Locale.getDefault(), "%.2f KB", size.toFloat() / 1024)
            else -> String.format(Locale.getDefault(), "%d Bytes", size)
        }
    }

}
