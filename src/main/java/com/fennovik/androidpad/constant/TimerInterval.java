/*
 * Keeps refresh and idle-timeout intervals, the gap between server and device clocks, and decides
 * whether the market is in a trading session. The interval getters read stored values through
 * Sys.getPreference from "mf_user_data". tradeMonitor and rzrqMonitor compare the time since the
 * stamps set by updateLastTradeTime and updateLastRzrqTime with their intervals.
 * dealServerAndLocalTime and setTimeFix fill static offsets that duringTradeTime applies before
 * matching the corrected clock against the session windows for the market. All state is static and
 * shared by every caller.
 */
package com.fennovik.androidpad.constant;

import android.util.Log;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.mobileprotocol.ProtocolUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimerInterval {
    /**
     * Epoch milliseconds of the last trade action; it stays 0 until updateLastTradeTime runs, so a
     * check before that times out as soon as the interval is positive.
     */
    private static long lastTradeTime;
    private static long lastRzrqTime;
    /**
     * Milliseconds; duringTradeTime treats 0 as "refresh off", and it only returns true when this
     * is positive.
     */
    public static int HQ_TIME_INTERVAL = 10000;
    /**
     * tradeMonitor overwrites this on every call, so the 180000 ms (3 minute) initializer only
     * matters before the first check.
     */
    public static int JY_TIME_INTERVAL = 180000;
    public static int PMD_TIME_INTERVAL = 600000;
    public static int JX_MA1_INTERVAL = 5;
    public static int JX_MA2_INTERVAL = 10;
    public static int JX_MA3_INTERVAL = 30;
    public static int JX_MA4_INTERVAL = 60;
    public static int JX_MA5_INTERVAL = 120;
    public static int MSGBOX_TIME_INTERVAL = 20000;
    public static int MSGBOX_TIME_INTERVAL_2 = 5;
    /**
     * rzrqMonitor reads this field directly, with no stored-value lookup; 180000 ms is 3 minutes.
     */
    public static int RZRQ_TIME_INTERVAL = 180000;

    /**
     * Server time minus device time in ms, set by dealServerAndLocalTime; for example, a server 5
     * seconds ahead gives 5000.
     */
    public static long time_chazhi;
    public static int server_date;
    /**
     * Set by setTimeFix with 24 added, so it is not negative for server hours 0 to 23;
     * duringTradeTime reduces it mod 24.
     */
    public static int hourFix;
    public static int minuteFix;
    /**
     * When true, duringTradeTime reports closed whatever the clock says.
     */
    public static boolean isHoliday;
    /**
     * Passed to ProtocolUtils.getMarketType to choose which session table applies.
     */
    public static int marketId = 3;

    public static int getHQTime() {
        // The result is cast to Integer, so a stored value of another type throws
        // ClassCastException.
        return (Integer) Sys.getPreference("mf_user_data", "HQ_TIME_INTERVAL", 1);
    }

    public static int getJYTime() {
        return (Integer) Sys.getPreference("mf_user_data", "JY_TIME_INTERVAL", 1);
    }

    /** 没有设置过超时时间时用配置的 tradeOverTime（与恢复默认设置相同） */
    public static boolean getSetTime() {
        return (Boolean) Sys.getPreference("mf_user_data", "JY_TIME_SET", 0, true);
    }

    public static int getRZRQTime() {
        return (Integer) Sys.getPreference("mf_user_data", "RZRQ_TIME_INTERVAL", 1);
    }

    public static int getPMDTime() {
        return (Integer) Sys.getPreference("mf_user_data", "PMD_TIME_INTERVAL", 1);
    }

    public static int getJXMA1Day() {
        return (Integer) Sys.getPreference("mf_user_data", "JX_MA1_INTERVAL", 1);
    }

    public static int getJXMA2Day() {
        return (Integer) Sys.getPreference("mf_user_data", "JX_MA2_INTERVAL", 1);
    }

    public static int getJXMA3Day() {
        return (Integer) Sys.getPreference("mf_user_data", "JX_MA3_INTERVAL", 1);
    }

    public static int getJXMA4Day() {
        return (Integer) Sys.getPreference("mf_user_data", "JX_MA4_INTERVAL", 1);
    }

    public static int getJXMA5Day() {
        return (Integer) Sys.getPreference("mf_user_data", "JX_MA5_INTERVAL", 1);
    }

    /**
     * Call this on each trade action so the idle timer restarts from now.
     */
    public static void updateLastTradeTime() {
        lastTradeTime = System.currentTimeMillis();
    }

    public static void updateLastRzrqTime() {
        lastRzrqTime = System.currentTimeMillis();
    }

    /**
     * Works out JY_TIME_INTERVAL again on every call: either tradeOverTime in minutes turned into
     * ms (5 gives 300000), or the stored value used as ms. Returns false when the interval is not
     * positive or no trade account is logged in.
     */
    public static boolean tradeMonitor() {
        boolean isTimerOut = false;
        if (TimerInterval.getSetTime() == true) {
            JY_TIME_INTERVAL = Res.getDimen("tradeOverTime") * 60 * 1000;
        } else {
            JY_TIME_INTERVAL = TimerInterval.getJYTime();
        }

        if (JY_TIME_INTERVAL > 0 && TradeAccounts.isLogined) {
            // The comparison is strict, so reaching the interval exactly is not yet a timeout.
            isTimerOut = (System.currentTimeMillis() - lastTradeTime > JY_TIME_INTERVAL);
        }
        return isTimerOut;
    }

    /**
     * Unlike tradeMonitor, this does not check login state and uses RZRQ_TIME_INTERVAL as it
     * stands.
     */
    public static boolean rzrqMonitor() {
        boolean isTimerOut = false;
        if (RZRQ_TIME_INTERVAL > 0) {
            isTimerOut = (System.currentTimeMillis() - lastRzrqTime > RZRQ_TIME_INTERVAL);
        }
        return isTimerOut;
    }

    /**
     * Expects HHMMSS digits and uses only the hours and minutes. Example: server "093000" with a
     * GMT+8 clock at 09:28 gives hourFix 24 and minuteFix 2. Input that is not numeric throws
     * NumberFormatException.
     */
    public static void setTimeFix(String serverTime) {
        // 以亚洲/上海作为标准
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Restores leading zeros dropped from a numeric time, so "93000" becomes "093000" and the
        // substrings read hour 9, minute 30.
        while (serverTime.length() < 6) {
            serverTime = "0" + serverTime;
        }
        int sHour = Integer.parseInt(serverTime.substring(0, 2));
        int sMinute = Integer.parseInt(serverTime.substring(2, 4));

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        hourFix = sHour + 24 - hour;
        minuteFix = sMinute - minute;
    }

    /**
     * Takes "HH:MM" strings and joins hours and minutes into one number ("09:05" becomes 905), so
     * the compare is numeric and includes both ends. A window that crosses midnight never matches,
     * and a string with no colon throws.
     */
    public static boolean duringTimePoint(String currentTime, String dBeginTime, String dEndTime) {
        boolean flag = false;
        int cTime;
        int dBTime;
        int dETime;
        String[] cTimes = currentTime.split(":");
        cTime = Integer.valueOf(cTimes[0] + cTimes[1]);
        String[] dBTimes = dBeginTime.split(":");
        dBTime = Integer.valueOf(dBTimes[0] + dBTimes[1]);
        String[] dETimes = dEndTime.split(":");
        dETime = Integer.valueOf(dETimes[0] + dETimes[1]);
        if (cTime >= dBTime && cTime <= dETime) {
            flag = true;
        }
        return flag;
    }

    public static boolean duringTradeTime() {
        boolean result = false;
        Log.d("Hangqing.Refresh", String.format("Sys.duringTradeTime()=>是否允许刷新:[%s][%s]", HQ_TIME_INTERVAL != 0, HQ_TIME_INTERVAL));
        if (HQ_TIME_INTERVAL != 0) {
            // 以亚洲/上海作为标准
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            // 当前系统时间，按服务器时差修正
            long localTime = calendar.getTimeInMillis();
            // Moves the local reading onto server time by the offset from dealServerAndLocalTime.
            long dealTime = localTime + time_chazhi;
            calendar.setTimeInMillis(dealTime);

            // Example: clock 09:28 with hourFix 24 and minuteFix 2 gives hour (9+24)%24 = 9 and
            // minute 30.
            int hour = (calendar.get(Calendar.HOUR_OF_DAY) + hourFix) % 24;
            int minute = calendar.get(Calendar.MINUTE) + minuteFix;
            // A minute past 59 carries one hour forward; for example 58 + 5 = 63 becomes hour + 1
            // and minute 3.
            if (minute >= 60) {
                hour = (hour + 1) % 24;
                minute = minute % 60;
            } else if (minute < 0) {
                hour = (hour - 1) % 24;
                minute = (minute + 60) % 60;
            }
            boolean isDuringTradeTime = false;
            if (isHoliday == true) {
                isDuringTradeTime = false;
            } else {
                String cTime = "";
                // Pads to two digits so duringTimePoint gets "09:05" and not "9:5".
                if (String.valueOf(hour).length() > 1) {
                    cTime = hour + ":";
                } else {
                    cTime = "0" + hour + ":";
                }
                if (String.valueOf(minute).length() > 1) {
                    cTime += minute;
                } else {
                    cTime += "0" + minute;
                }
                // Each market type code has two inclusive windows; codes 0 and 4 share one table,
                // and any code not listed counts as closed.
                int marketType = ProtocolUtils.getMarketType(marketId);
                // 按市场类型判断交易时段
                switch (marketType) {
                    case 0:
                    case 4:
                        if (duringTimePoint(cTime, "09:05", "11:40")) {
                            isDuringTradeTime = true;
                        } else if (duringTimePoint(cTime, "12:50", "15:10")) {
                            isDuringTradeTime = true;
                        } else {
                            isDuringTradeTime = false;
                        }
                        break;
                    case 1:
                        if (duringTimePoint(cTime, "08:50", "12:10")) {
                            isDuringTradeTime = true;
                        } else if (duringTimePoint(cTime, "13:20", "16:40")) {
                            isDuringTradeTime = true;
                        } else {
                            isDuringTradeTime = false;
                        }
                        break;
                    case 2:
                        if (duringTimePoint(cTime, "08:45", "11:40")) {
                            isDuringTradeTime = true;
                        } else if (duringTimePoint(cTime, "13:20", "15:10")) {
                            isDuringTradeTime = true;
                        } else {
                            isDuringTradeTime = false;
                        }
                        break;
                    case 5:
                        if (duringTimePoint(cTime, "08:50", "12:10")) {
                            isDuringTradeTime = true;
                        } else if (duringTimePoint(cTime, "12:50", "16:10")) {
                            isDuringTradeTime = true;
                        } else {
                            isDuringTradeTime = false;
                        }
                        break;
                    default:
                        isDuringTradeTime = false;
                        break;
                }

            }
            // A negative HQ_TIME_INTERVAL also turns the result off, even inside a session.
            if (isDuringTradeTime && HQ_TIME_INTERVAL > 0) {
                result = true;
            }
        }

        return result;
    }

    /**
     * serverDate is taken as YYYYMMDD and serverTime as HHMMSS; a time such as 93000 is padded to
     * "093000" so the two join into the 14-digit form the parser reads.
     */
    public static void dealServerAndLocalTime(int serverDate, int serverTime) {
        server_date = serverDate;
        String temp = "" + serverTime;
        while (temp.length() < 6) {
            temp = "0" + temp;
        }
        Date sDate = DateUtils.parse_YYYYMMDDHHMMSS(serverDate + temp);
        long server = sDate.getTime();
        // The difference from this value is later added to the GMT+8 calendar time in
        // duringTradeTime.
        long local = CommonUtil.getTime();
        // 服务器时间与本地时间的差值，用于与服务器时间保持一致
        time_chazhi = server - local;
    }

}
