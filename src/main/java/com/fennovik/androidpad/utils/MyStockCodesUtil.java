/*
 * Keeps the user's watch-list as two parallel comma-separated strings, one of stock codes and one
 * of market ids, stored in stock group "1" of the local database through KDSDao. getInstance and
 * each getter reload the fields from the database, so on those calls any in-memory change that was
 * not saved is replaced by the stored row. Add, delete, reorder and merge edit both strings by
 * position, so the Nth code keeps the Nth market. Most of them then call save, which writes a new
 * time-based version and clears the edit flag.
 */
package com.fennovik.androidpad.utils;

import android.text.TextUtils;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class MyStockCodesUtil {

    /**
     * Created once when the class loads; getInstance returns it after refreshing it from the
     * database.
     */
    private static MyStockCodesUtil instance = new MyStockCodesUtil();
    private Logger log = Logger.getLogger();
    /** 我的自选股代码，多个代码之间以逗号分隔 */
    public String mycodes = "";
    /** 我的自选股代码市场集合，多个市场之间以逗号分隔 */
    public String mymarkets = "";
    /** 我的自选股代码版本 */
    private String myversion = "";
    
    /** 我的自选股 分组编码 */
    private String mygroupCode = "";
    /** 我的自选股 分组名称 */
    private String mygroupName = "";
  
    /**
     * Counter that editCount() keeps in the range 0 to 9.
     */
    private int editCount = 0;
    /** 取得服务端返回的股票代码 */
    public String cloudCode = "";

    /** 取得服务端返回的股票市场 */
    public String cloudMarket = "";
    
    private boolean isDownloaded = false;
    
    private boolean hasUsingUpdate;
    private boolean isEdit;
    
    /**
     * Upper limit that isMaxCount compares against.
     */
    private int maxCount = 100;
    
    

    public static MyStockCodesUtil getInstance() {
        instance.initMyCodes();
        return instance;
    }

    private void initMyCodes() {
    	//从数据库中读取
    	initStockCodes();
    }
    
    /**
     * optString yields an empty string for any missing key, so a field absent from the stored row
     * leaves the matching field empty rather than null.
     */
    public void initStockCodes() {
    	JSONObject o = KDSDao.getInstance().queryStockGroupByGroupCode("1");
    	this.mycodes = o.optString("codes");
        this.mymarkets = o.optString("markets");
        this.myversion = o.optString("version");
        this.mygroupCode=o.optString("group_code");
        this.mygroupName=o.optString("group_name");
    }

    /** 返回本地代码 : mycodes */
    public String getMyCodes(){
    	// Because of the reload, the value comes from the last save and not from edits made with
    	// isSave false.
    	initMyCodes();
    	return mycodes;
    }
    public String getMyMarkets() {
    	initMyCodes();
    	return mymarkets;
    }

    public String getMyVersion() {
    	initMyCodes();
    	return myversion;
    }
    public String getMyGroupCode(){
    	initMyCodes();
    	return mygroupCode ;
    }
    public String getMyGroupName(){
    	initMyCodes();
		return mygroupName ;
    }
    
    /**
     * 是否触发了同步操作,暂时无效
     *
     * @return
     */
    public boolean isUsingUpdate() {
        return hasUsingUpdate;
    }

    /** 更新值 */
    public void update() {
        hasUsingUpdate = false;
    }

    public boolean addCodeWithShowMsg(String code) {
        boolean isAdd = addCode(code, true);
        if (isAdd) {
            Sys.showMessage("添加成功！");
        } else {
            Sys.showMessage("已存在你的自选股票中！");
        }
        return isAdd;
    }
    
    public boolean isExistCode(String code) {
    	if(StringUtils.isEmpty(code)) {
    		return false;
    	}
    	// Wrapping both sides in commas makes this a whole-entry match: with mycodes
    	// "600000,000001", the code "0000" searches for ",0000," in ",600000,000001," and is not
    	// found, while "000001" is found.
    	return ("," + mycodes + ",").indexOf("," + code + ",") >= 0;
    }

    public boolean addCode(String code, boolean isSave) {
        boolean result = true;

        // Same whole-entry comma match as isExistCode.
        boolean isExsit = ("," + mycodes + ",").indexOf("," + code + ",") >= 0 ? true : false;
        if (!isExsit) {
            //市场未知时记 0，由服务器确定，保持代码与市场一一对应
            if (!StringUtils.isEmpty(mycodes)) {
                mycodes += "," + code;
                mymarkets += ",0";
            } else {
                mycodes = code;
                mymarkets = "0";
            }

            if (isSave) {
                save();
            }
            
            isEdit = true;
            // editCount is raised here and again inside editCount(), so each add moves it forward
            // by two before it wraps at 10.
            editCount++;
            editCount();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Joins the array with commas, so {"600000","000001"} becomes "600000,000001". mymarkets is
     * left unchanged, so callers must keep the market order in step themselves.
     */
    public void setCodes(String[] codes) {
        String str_codes = "";
        for (int i = 0; i < codes.length; i++) {
            if (i > 0) {
                str_codes = str_codes + "," + codes[i];
            } else {
                str_codes = codes[i];
            }
        }
        mycodes = str_codes;
        save();
        log.e("MyStockCodesUtil", String.format("mycodes=%s", mycodes));
        
        // This is set after save has cleared it, so on this path the edit flag stays true.
        isEdit = true;
        
    }
    
    public boolean isEditState() {
    	return isEdit;
    }

    /** 初始化默认自选股 */
    public void initAllCode() {
        // Default two-entry list whose markets "2" and "1" follow the same order as the codes.
        mycodes = "999999,399001";
        mymarkets = "2,1";

        save();
    }

    public void delAllCode() {
        mycodes = "";
        mymarkets = "";

        save();
    	Sys.showMessage("删除成功！");
    }

    /**
     * Splits the list, finds the first exact entry by position and removes that position from both
     * strings. Returns false for a null or empty code, or when the code is not in the list.
     */
    public boolean delCode(String code, boolean isSave, boolean showmsg) {
        boolean result = true;
        if (code == null || "".equals(code)) {
            result = false;
        } else {
            String[] codeList = split(mycodes, ",");
            int index = -1;
            for (int i = 0; i < codeList.length; i++) {
                if (code.equals(codeList[i])) {
                    index = i;
                    break;
                }
            }

            if (index > -1) {
                //开始删除，同时删除对应的市场
                mycodes = removeAt(codeList, index);
                String[] marketList = split(mymarkets, ",");
                // A market is only removed when the market list has an entry at that index, so a
                // shorter market string does not throw.
                if (index < marketList.length) {
                    mymarkets = removeAt(marketList, index);
                }
                if (isSave) {
                    save();
                } else {
                	isEdit = true;
                }
                editCount();
                if (showmsg) {
                    Sys.showMessage("删除成功！");
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Works on the passed string and returns the edited copy. It removes every "code," if one
     * exists, else every ",code", else every bare match; for example codes "600000,000001" with
     * code "000001" has no "000001,", so ",000001" is removed and "600000" is returned. save here
     * writes mycodes and mymarkets, not the returned string.
     */
    public String delCode(String codes, String code, boolean isSave, boolean showmsg) {

        if (code != null && !"".equals(code)) {
            int index = codes.indexOf(code);

            if (index > -1) {
                String code_comma = code + ",";
                String comma_code = "," + code;
                //开始删除
                //判断是前面的，还是后面的
                if (codes.indexOf(code_comma) > -1) {
                    codes = codes.replace(code_comma, "");
                } else if (codes.indexOf(comma_code) > -1) {
                    codes = codes.replace(comma_code, "");
                } else {
                    //只有一个值
                    codes = codes.replace(code, "");
                }
                if (isSave) {
                    save();
                } else {
                	isEdit = true;
                }
                editCount();
                if (showmsg) {
                    Sys.showMessage("删除成功！");
                }
            }
        }

        return codes;
    }

    /**
     * 移动自选股列表
     *
     * @param s int 当前序号
     * @param isUp boolean true上移;false下移
     * @param itemCount int 全部列表数
     * @return int 新位置
     */
    public int moveCodeList(int s, boolean isUp, int itemCount) {
        // Moving the first row up or the last row down returns s unchanged and saves nothing.
        if (isUp && s == 0) {
            return s;
        }

        if (!isUp && s == itemCount - 1) {
            return s;
        }

        String sp = ",";
        String[] codes = split(mycodes, sp);
        int toIndex;

        if (isUp) {
            toIndex = s - 1;
        } else {
            toIndex = s + 1;
        }

        // The clamps keep toIndex within 0 to itemCount-1; for example s=3 moving down with
        // itemCount 5 gives 4.
        if (toIndex >= itemCount) {
            toIndex = itemCount - 1;
        }

        if (toIndex < 0) {
            toIndex = 0;
        }

        // Swaps adjacent entries: "a,b,c" with s=2 moving up gives toIndex 1 and "a,c,b".
        String tmp = codes[s];
        codes[s] = codes[toIndex];
        codes[toIndex] = tmp;

        String[] markets = split(mymarkets, sp);
        // Markets are swapped only when both positions exist, which keeps codes and markets paired
        // when the lengths match; otherwise the market string is left as it is.
        if (s < markets.length && toIndex < markets.length) {
            String tmpMarket = markets[s];
            markets[s] = markets[toIndex];
            markets[toIndex] = tmpMarket;
            mymarkets = TextUtils.join(sp, markets);
        }

        mycodes = codes[0];

        for (int i = 1; i < codes.length; i++) {
            mycodes += sp + codes[i];
        }

        editCount();

        save();

        return toIndex;
    }

    /**
     * Appends each incoming code that is not already in the local list, taking the market at the
     * same index from marketid. marketid therefore needs at least as many entries as stockcodes.
     */
    public void mergeCode(String stockcodes, String marketid) {
        String[] list = split(stockcodes, ",");
        String[] locallist = split(mycodes, ",");
        String[] marketlist = split(marketid, ",");

        for (int i = 0; i < list.length; i++) {
            boolean has = false;
            for (int j = 0; j < locallist.length; j++) {
                if (list[i].equals(locallist[j])) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                if (mycodes != null && mycodes.length() != 0) {
                    mycodes += "," + list[i];
                    mymarkets += "," + marketlist[i];
                } else {
                    mycodes = list[i];
                    mymarkets = marketlist[i];
                }
            }
        }
        save();

    }

    public void setMyCodes(String codes) {
        mycodes = codes;
        save();
    }

    public void setMyMarket(String markets) {
        mymarkets = markets;
        save();
    }

    /**
     * The version is the current time shifted by TimerInterval.time_chazhi milliseconds and
     * formatted as digits from year down to second. An empty stored version for group "1" is read
     * as meaning no row exists yet, so the group is inserted under the name "我的自选"; otherwise the
     * existing row is updated.
     */
    public void save() {
    	 long localTime = Calendar.getInstance().getTime().getTime();  
    	 long dealTime=localTime + TimerInterval.time_chazhi;
    	 Calendar calendar = Calendar.getInstance();  
         calendar.setTimeInMillis(dealTime);

         Date d = calendar.getTime(); 
         String version = DateUtils.format_YYYYMMDDHHMMSS(d);
         if(TextUtils.isEmpty(KDSDao.getInstance().queryStockGroupByGroupCode("1").optString("version"))){
        	 KDSDao.getInstance().addMyStockCodeGroup(mycodes, mymarkets, version, "1", "我的自选");
         }else{
        	 KDSDao.getInstance().updateMyStockCode("1", mycodes, mymarkets, version);
         }
         isEdit = false;
    }

    /**
     * Wraps to 0 on reaching 10, so 9 becomes 10 and then 0.
     */
    private void editCount() {
        editCount++;
        if (editCount >= 10) {
            editCount = 0;
        }
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }
    
    /**
     * 判断是否已达到自选股票最大值
     * @return
     */
    public boolean isMaxCount() {
    	// A list with no comma holds at most one code, so it returns false without splitting.
    	// Otherwise the split count is compared with maxCount (100), so 100 codes gives true.
    	// getInstance() here also reloads the fields from the database.
    	if(mycodes.indexOf(",") != -1) {
    		return mycodes.split(",").length >= getInstance().maxCount;
    	}
    	
    	return false;
    }

    /**
     * TextUtils.split returns an empty array for an empty string, so an empty list gives zero
     * entries rather than one empty entry.
     */
    private String[] split(String text, String expression) {
        return TextUtils.split(text, expression);
    }

    /**
     * Joins every item except the one at index, with commas: {"a","b","c"} with index 1 gives
     * "a,c". An index outside the array returns all items.
     */
    private String removeAt(String[] items, int index) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < items.length; i++) {
            if (i == index) {
                continue;
            }
            if (!first) {
                sb.append(",");
            }
            sb.append(items[i]);
            first = false;
        }
        return sb.toString();
    }

}
