/*
 * Collects a device snapshot for upload: fixed device facts as strings, plus lists of dated
 * samples for network, login state, run loop, battery, CPU, disk, threads and memory. A caller
 * fills it through the setters and then hands the whole object to serialization, since no field
 * except logMessage has a getter here. Each nested record pairs a date string with one or more
 * measured values, all kept as strings, so no unit, format or range is checked here. There is no
 * shared state or call order beyond filling the object before it is written.
 */
package com.evlavo.fund.logupload.report;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, the runtime derives one from the class shape. Adding,
 * removing or renaming a field changes it and stops streams written with the older shape from
 * being read.
 */
public class DeviceLog implements Serializable {
    private String deviceType;

    private String memorySize;

    private String diskSize;

    private String localH5Version;

    private String screenWH;

    private String numOfCores;

    /**
     * Kept as a String, not a boolean, so whatever text the caller sets is sent unchanged,
     * including null.
     */
    private String jailbroken;

    private String logMessage;

    /**
     * Each list setter stores the caller's list reference itself. Later changes the caller makes
     * to that list show up in this object until it is serialized.
     */
    private List<NetworkRecord> network;

    private List<LoginStatusRecord> loginStatus;

    private List<RunLoopRecord> runLoop;

    private List<BatteryRecord> batteryUsage;

    private List<CpuRecord> cpuUsage;

    private List<DiskRecord> diskUsage;

    private List<ThreadRecord> threadUsage;

    private List<MemoryRecord> memoryUsage;

    /**
     * This is the only getter on the outer class; every other field is set from code and read back
     * only through serialization.
     */
    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public void setMemorySize(final String memorySize) {
        this.memorySize = memorySize;
    }

    public void setJailbroken(final String jailbroken) {
        this.jailbroken = jailbroken;
    }

    public void setDiskSize(final String diskSize) {
        this.diskSize = diskSize;
    }

    public void setRunLoop(final List<RunLoopRecord> runLoop) {
        this.runLoop = runLoop;
    }

    public void setMemoryUsage(final List<MemoryRecord> memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public void setThreadUsage(final List<ThreadRecord> threadUsage) {
        this.threadUsage = threadUsage;
    }

    public void setScreenWH(final String screenWH) {
        this.screenWH = screenWH;
    }

    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLocalH5Version(final String localH5Version) {
        this.localH5Version = localH5Version;
    }

    public void setDiskUsage(final List<DiskRecord> diskUsage) {
        this.diskUsage = diskUsage;
    }

    public void setCpuUsage(final List<CpuRecord> cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public void setBatteryUsage(final List<BatteryRecord> batteryUsage) {
        this.batteryUsage = batteryUsage;
    }

    public void setLoginStatus(final List<LoginStatusRecord> loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setNumOfCores(final String numOfCores) {
        this.numOfCores = numOfCores;
    }

    public void setNetwork(final List<NetworkRecord> network) {
        this.network = network;
    }

    /**
     * Each nested record implements Serializable because Java serialization of DeviceLog walks
     * into its lists and throws NotSerializableException on any element that does not.
     */
    public static class NetworkRecord implements Serializable {
        /**
         * uploadRate and downloadRate are free text; no unit or number format is enforced.
         */
        private String uploadRate;

        private String networkType;

        private String downloadRate;

        private String carrierName;

        /**
         * In this and the other record types, date is a String set by the caller, not a time type,
         * so ordering by it depends on the format the caller chooses.
         */
        private String date;

        public String getUploadRate() {
            return uploadRate;
        }

        public String getNetworkType() {
            return networkType;
        }

        public String getDownloadRate() {
            return downloadRate;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getDate() {
            return date;
        }

        public void setUploadRate(String uploadRate) {
            this.uploadRate = uploadRate;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public void setDownloadRate(String downloadRate) {
            this.downloadRate = downloadRate;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * One sample of whether the user was logged in, held as text in isLogin.
     */
    public static class LoginStatusRecord implements Serializable {
        private String isLogin;

        private String date;

        public String getIsLogin() {
            return isLogin;
        }

        public String getDate() {
            return date;
        }

        public void setIsLogin(String isLogin) {
            this.isLogin = isLogin;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * A battery sample: the charging flag and the level, both as caller-supplied text.
     */
    public static class BatteryRecord implements Serializable {
        private String isCharging;

        private String batteryLevel;

        private String date;

        public String getDate() {
            return date;
        }

        public String getIsCharging() {
            return isCharging;
        }

        public String getBatteryLevel() {
            return batteryLevel;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIsCharging(String isCharging) {
            this.isCharging = isCharging;
        }

        public void setBatteryLevel(String batteryLevel) {
            this.batteryLevel = batteryLevel;
        }
    }

    /**
     * A CPU usage sample with its date. Its field shares the name of the outer list cpuUsage but
     * holds one value.
     */
    public static class CpuRecord implements Serializable {
        private String cpuUsage;

        private String date;

        public String getCpuUsage() {
            return cpuUsage;
        }

        public String getDate() {
            return date;
        }

        public void setCpuUsage(String cpuUsage) {
            this.cpuUsage = cpuUsage;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * A free-disk sample taken at date.
     */
    public static class DiskRecord implements Serializable {
        private String date;

        private String freeDiskSize;

        public String getDate() {
            return date;
        }

        public String getFreeDiskSize() {
            return freeDiskSize;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFreeDiskSize(String freeDiskSize) {
            this.freeDiskSize = freeDiskSize;
        }
    }

    /**
     * A thread-count sample, kept as text.
     */
    public static class ThreadRecord implements Serializable {
        private String date;

        private String numOfThreads;

        public String getDate() {
            return date;
        }

        public String getNumOfThreads() {
            return numOfThreads;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNumOfThreads(String numOfThreads) {
            this.numOfThreads = numOfThreads;
        }
    }

    /**
     * A memory sample holding both the free memory size and the app memory size for the same date.
     */
    public static class MemoryRecord implements Serializable {
        private String date;

        private String freeMemorySize;

        private String appMemorySize;

        public String getDate() {
            return date;
        }

        public String getFreeMemorySize() {
            return freeMemorySize;
        }

        public String getAppMemorySize() {
            return appMemorySize;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFreeMemorySize(String freeMemorySize) {
            this.freeMemorySize = freeMemorySize;
        }

        public void setAppMemorySize(String appMemorySize) {
            this.appMemorySize = appMemorySize;
        }
    }

    /**
     * A run-loop sample whose isOverRunLoop flag is text, like the other yes/no values in this
     * file.
     */
    public static class RunLoopRecord implements Serializable {
        private String isOverRunLoop;

        private String date;

        public String getIsOverRunLoop() {
            return isOverRunLoop;
        }

        public String getDate() {
            return date;
        }

        public void setIsOverRunLoop(String isOverRunLoop) {
            this.isOverRunLoop = isOverRunLoop;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
