/*
 * Runs a chat panel for talking to service agents. onBind sets the panel up only for a logged-in
 * account and requests agent data. The success handler for that data fills the static
 * IACTAgentInfo arrays, the header titles and mapRecord, builds one icon per service and starts a
 * heartbeat timer. Heartbeat and send responses then refresh each icon's online state, store
 * incoming records in mapRecord and IACTDao, and raise unread badges. The selected icon index
 * flag_icon picks which list is shown. Slot i reads the service and agent arrays at i - 1, because
 * slot 0 is a placeholder that is never added to the layout.
 */
package com.fennovik.androidpad.handle;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.iact.BiaoQing;
import com.fennovik.androidpad.iact.BiaoQingAdapter;
import com.fennovik.androidpad.iact.BiaoQingParseConfig;
import com.fennovik.androidpad.iact.IACTAccounts;
import com.fennovik.androidpad.iact.IACTAgentInfo;
import com.fennovik.androidpad.iact.IACTDao;
import com.fennovik.androidpad.iact.IACTRecord;
import com.fennovik.androidpad.iact.IACTRequest;
import com.fennovik.androidpad.iact.IACTShortcutAdapter;
import com.fennovik.androidpad.iact.IMContentItemAdapter;
import com.fennovik.androidpad.iact.IMContentListView;
import com.fennovik.androidpad.iact.Panel;
import com.fennovik.androidpad.iact.interpolator.EasingType;
import com.fennovik.androidpad.iact.interpolator.ExpoInterpolator;
import com.fennovik.androidpad.view.widgets.BiaoQingEditText;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.iact.IACTAgentDataMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginOutMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTSendMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTShortcutDataMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgStatus;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseFrameContentIACTHandle extends ADefaultViewHandle implements Panel.OnPanelListener
{
    /**
     * The latest response of each message type is cached here. mIACTAgentDataMsg is read again by
     * NetListener.onSuccess to rebuild the header titles, so that handler depends on a
     * ListNetListener agent-data success having happened first.
     */
    private IACTShortcutDataMsg mIACTShortcutDataMsg;
    private IACTAgentDataMsg mIACTAgentDataMsg;
    /**
     * Set at the start of the IACTSendMsg success branch, before addListServerMsg reads its resp_*
     * arrays by record index. addListServerMsg therefore sees the response currently being
     * processed.
     */
    private IACTSendMsg mIACTSendMsg;
    /**
     * Stays null until a logout request succeeds. The generic error dialog in
     * ListNetListener.onError reads its prompt through a null check for that reason.
     */
    private IACTLoginOutMsg mIACTLoginOutMsg;
    private ImageView      iv_chatting_close_handle, iv_arrow, iv_quit;
    private TextView       tv_user_name, tv_user_offline, tv_histroy_bg;
    /**
     * Loop condition of VoiceResultTask.doInBackground. The voice click sets it to true just
     * before starting the task, and the task clears it once a recognizer result arrives.
     */
    private boolean        flag_isRunVoice          = true;
    /**
     * One ViewHolder per icon slot, so the list index equals the slot index and the ImageView id.
     * Slot 0 is included even though its view is never attached. addIconViews rebuilds the list
     * from scratch.
     */
    private List<ViewHolder> list_holder            = new ArrayList<ViewHolder>();
    public Panel           mPanel;
    private LinearLayout   ll_icon_area;
    private Button         btn_send, btn_voice;
    private EditText       et_message;
    /**
     * This static Handler is created with the no-argument constructor, so it posts to the Looper
     * of the thread that initialises this class. addIMUnReadMsg relies on that thread being the UI
     * thread, because the posted runnable touches views.
     */
    private static Handler unreadMsgNumHandler = new Handler();
    /**
     * Carries the heartbeat timer. Because the field is static, every instance shares it, and
     * removeCallbacks in cancelUpdateStatus removes only this instance's getMsgRunnable.
     */
    public static Handler  getIactMsgHandler   = new Handler();
    private ImageView iv_user_icon, iv_used_words_insert, iv_his_words_insert;
    private IMContentListView mContentListView;
    private IMContentItemAdapter   adapter;
    /**
     * Header titles indexed by icon slot. Index 0 holds a fixed placeholder title and index i
     * combines service name i - 1 with agent name i - 1. The array is rebuilt with resp_nNum + 1
     * entries on each agent-data success.
     */
    private static String[] array_headarea_name;
    private List<IACTRecord>     list_histroy   = new ArrayList<IACTRecord>();
    private List<String>         list_shortcutdata_adapter;
    /**
     * Slot indexes that received records while the user was elsewhere. Duplicates are allowed.
     * onPanelOpened reads the list to show badges and then clears it, and clearListData clears it
     * on logout.
     */
    private List<Integer>        list_msgid      = new ArrayList<Integer>();
    /**
     * Reused to stamp outgoing messages with the current time. setToNow is called on each send
     * before the hour, minute and second are formatted.
     */
    private Time                 t               = new Time();
    private Logger               log             = Logger.getLogger();
    private IACTAccounts         mIACTAccounts   = IACTAccounts.getInstance();
    /**
     * When true, an agent-data success does not start the heartbeat timer. Because the field is
     * static, its value is shared by every instance.
     */
    private static boolean       flag_isRunSendTask = false;
    private IACTRequest          request         = IACTRequest.getInstance();
    private ListNetListener      mListNetListener = new ListNetListener();
    private NetListener          netListener      = new NetListener();
    private INetMsgOwner         owner            = this;
    private String               str_voiceResult;
    /**
     * flag_icon is the selected slot and starts at 1, the first real service. Many reads use
     * flag_icon - 1, so it must stay at or above 1 there. count_msg_menu counts unread records for
     * the menu badge. flag_last_msg is the slot of the newest incoming record. flag_bunle holds
     * MAIN_FLAG, and flag_histroy switches between live and history views.
     */
    private int flag_icon = 1, count_msg_menu, flag_last_msg = 0, flag_bunle, flag_histroy = 0;
    /**
     * VALUE_VOICE_RECOGNIZER is the request code that VoiceResultTask matches against the stored
     * activity result. RES_IMG_NUMBER equals the length of each of the four icon drawable arrays
     * and is the modulus used by calculateResMod.
     */
    private static final int VALUE_VOICE_RECOGNIZER = 108, CMDVERSION = 0, RES_IMG_NUMBER = 6;
    /**
     * TYPE_UnHISTROY_MSG and TYPE_HISTROY_MSG serve two purposes. They are the two values of
     * flag_histroy, and they are the last argument of insertMsg: 0 for messages this client sent,
     * 1 for received ones. TYPE_ICON_INIT equals the initial flag_icon.
     */
    public static final int TYPE_UnHISTROY_MSG = 0, TYPE_HISTROY_MSG = 1, TYPE_ICON_INIT = 1;
    /**
     * Colour codes passed to adapter.setArray for a whole list and stored per record. Outgoing
     * records carry USER_COLOR, and incoming lists are drawn with SERVICE_COLOR.
     */
    private static final int USER_COLOR             = 0, SERVICE_COLOR   = 1,SYSTEM_COLOR   = 2;
    /**
     * Data types for reqIACTSend and reqIACTAgentData. Heartbeats poll for new records,
     * TYPE_SEND_MSG carries user text, and TYPE_OFFLINE_MSG is requested once after agent data
     * arrives.
     */
    public static final short TYPE_HEARTBEAT          = 0, TYPE_SEND_MSG        = 1, TYPE_OFFLINE_MSG     = 2;
    /**
     * Shortcut request types. TYPE_GREETING_WORDS is requested first and its success handler
     * chains a TYPE_USED_WORDS request, whose result opens the popup.
     */
    public static final short TYPE_GREETING_WORDS     = 1, TYPE_USED_WORDS      = 2, TYPE_HISTORY_MSG = 3;
    public static final short SEND_STATUS_FAILED      = 0, SEND_STATUS_SUCCESS  = 1;
    private JSONObject           content;
    private JSONArray            array;
    /**
     * Message lists per icon slot, keyed by String.valueOf(slot). The map is created lazily by the
     * agent-data success handler, which only adds missing keys. Every mapRecord.get(...).add or
     * render call assumes that handler has already run for the slot in use.
     */
    private HashMap<String, ArrayList<IACTRecord>> mapRecord;
    /**
     * The four drawable arrays run in parallel, six entries each, indexed by slot or by slot mod
     * RES_IMG_NUMBER. The _chat arrays are used for the header and record icons, the others for
     * panel icons, and the _dis variants for offline agents. For example, slot 7 uses index 1.
     */
    private int[]                array_iv_headicon_chat           = { R.drawable.im_icon_chat_xtxx, R.drawable.im_icon_chat_ptkf, R.drawable.im_icon_chat_khjl, R.drawable.im_icon_chat_zbzx, R.drawable.im_icon_chat_tzgw, R.drawable.im_icon_chat_xtxx };
    private int[]                array_iv_headicon_chat_dis       = { R.drawable.im_icon_chat_xtxx_dis, R.drawable.im_icon_chat_ptkf_dis, R.drawable.im_icon_chat_khjl_dis, R.drawable.im_icon_chat_zbzx_dis, R.drawable.im_icon_chat_tzgw_dis, R.drawable.im_icon_chat_xtxx_dis };
    private int[]                array_iv_headicon_nor            = { R.drawable.im_icon_xtxx, R.drawable.im_icon_ptkf, R.drawable.im_icon_khjl, R.drawable.im_icon_zbzx, R.drawable.im_icon_tzgw, R.drawable.im_icon_xtxx };
    private int[]                array_iv_headicon_dis            = { R.drawable.im_icon_xtxx_dis, R.drawable.im_icon_ptkf_dis, R.drawable.im_icon_khjl_dis, R.drawable.im_icon_zbzx_dis, R.drawable.im_icon_tzgw_dis, R.drawable.im_icon_xtxx_dis };
    private IACTRecord           mIACTRecord;
    /**
     * Inflated icon views in the same order as list_holder. addIconViews adds entries 1 onwards to
     * ll_icon_area.
     */
    private List<View>           list_text       = new ArrayList<View>();
    private FrameLayout          fl_iact_content_all;
    private PopupWindow          popupWindow;
    public PopupWindow           popupWindowBiaoQing;
    public ImageView             iv_biaoqing;
    private ListView             lv_shortcutdata;

    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo)
    {
        super.onBind(context, bundle, viewInfo);
        // Read before initIACTView, because the runnable that addIMUnReadMsg posts from there
        // checks flag_bunle to decide whether to toggle the panel.
        flag_bunle = this.bundle.getInt("MAIN_FLAG");
        // Nothing is set up for an account that is not logged in, so fields such as mPanel and
        // et_message stay null in that case.
        if (mIACTAccounts.getIsIACTLogined())
        {
            initIACTView();
            // Agent data is requested only when at least one service exists. Its ListNetListener
            // success handler builds the icons, fills mapRecord and starts the heartbeat. Until it
            // arrives, list_holder is empty and mapRecord is null.
            if (IACTAccounts.dwServiceNum > 0)
            {
                request.reqIACTAgentData(mListNetListener, owner, null, CMDVERSION, TYPE_HEARTBEAT, IACTAccounts.sServiceID);
            }
        }
    }

    /**
     * Looks up the panel's views by name through CA.getView and points every clickable control at
     * the shared mOnClickListener, which tells them apart by identity. Named views must exist in
     * the inflated layout, otherwise the setter calls that follow hit null.
     */
    private void initIACTView()
    {
        fl_iact_content_all = (FrameLayout) CA.getView("fl_iact_content_all");
        fl_iact_content_all.setVisibility(View.VISIBLE);
        ll_icon_area = (LinearLayout) CA.getView("ll_icon_area");
        iv_arrow = (ImageView) CA.getView("im_arrow");
        iv_arrow.setVisibility(View.VISIBLE);
        iv_arrow.setOnClickListener(mOnClickListener);
        iv_chatting_close_handle = (ImageView) CA.getView("chatting_close_handle");
        iv_chatting_close_handle.setOnClickListener(mOnClickListener);
        mPanel = (Panel) CA.getView("leftPanel");
        mPanel.setOnPanelListener(this);
        mPanel.setInterpolator(new ExpoInterpolator(EasingType.Type.OUT));
        iv_quit = (ImageView) CA.getView("im_quit");
        iv_quit.setOnClickListener(mOnClickListener);
        mContentListView = (IMContentListView) CA.getView("content_list");
        iv_user_icon = (ImageView) CA.getView("user_icon");
        tv_user_name = (TextView) CA.getView("user_name");
        tv_user_offline = (TextView) CA.getView("user_off_line");
        tv_histroy_bg = (TextView) CA.getView("tv_history_prompt_bg");
        iv_used_words_insert = (ImageView) CA.getView("used_words_insert");
        iv_his_words_insert = (ImageView) CA.getView("his_words_insert");
        iv_used_words_insert.setOnClickListener(mOnClickListener);
        iv_his_words_insert.setOnClickListener(mOnClickListener);
        et_message = (EditText) CA.getView("message_text_editor");
        // While history is shown, touching the input box restores the live chat list. Returning
        // false leaves the touch unconsumed, so the EditText still gains focus and places its
        // cursor.
        et_message.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    if (flag_histroy == TYPE_HISTROY_MSG)
                    {
                        displayChatMsgView();
                    }
                }
                return false;
            }

        });
        btn_send = (Button) CA.getView("send_button");
        btn_send.setOnClickListener(mOnClickListener);
        adapter = new IMContentItemAdapter(CA.getActivity());
        // On first bind list_holder is still empty, so this call and the following setOpen, which
        // re-applies the current panel state with animation, only matter on later binds.
        this.setIconVisible();
        mPanel.setOpen(mPanel.isOpen(), true);
        // Posts the unread-badge update. When MAIN_FLAG was 7, that posted runnable also toggles
        // the panel once.
        this.addIMUnReadMsg();
        btn_voice = (Button) CA.getView("voice_recognizer");
        // The voice button stays usable only when some activity resolves ACTION_RECOGNIZE_SPEECH.
        // Otherwise it is hidden, so startActivityForResult in the click handler is never reached
        // without a recognizer.
        PackageManager pm = CA.getActivity().getPackageManager();
        List<ResolveInfo> list_resolveInfo = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (list_resolveInfo.size() != 0)
        {
            btn_voice.setOnClickListener(mOnClickListener);
        }
        else
        {
            btn_voice.setVisibility(View.GONE);
        }
        // 表情
        iv_biaoqing = (ImageView) CA.getView("iv_biaoqing");
        // The expression button opens the grid popup built in showBiaoQing.
        iv_biaoqing.setOnClickListener(mOnClickListener);
    }

    /**
     * 动态添加icon头像
     * 
     */
    public void addIconViews()
    {
        // Builds dwServiceNum + 1 slots. Slot 0 is a placeholder with iconId -1, and slot i takes
        // its numeric service id from sServiceID[i - 1]. For example, three services give slots 0
        // to 3, four holders and three visible icons.
        short count = IACTAccounts.dwServiceNum;
        // A negative count leaves the existing icons untouched, while zero still rebuilds the
        // lists with only the placeholder slot and adds no visible icon.
        if (count >= 0)
        {
            // The lists and the layout are cleared before rebuilding so that list indexes keep
            // matching slot indexes and view ids.
            list_text.clear();
            list_holder.clear();
            ll_icon_area.removeAllViews();
            for (int i = 0; i < count + 1; i++)
            {
                ImageView mImageView = new ImageView(CA.getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mImageView.setLayoutParams(params);
                LayoutInflater mInflater = LayoutInflater.from(CA.getActivity());
                View convertView = null;
                int iconId = -1;// 用作服务ID的区分
                int reasource = 0, imagetag = 0;
                convertView = mInflater.inflate(R.layout.iact_icon_area, null);
                ViewHolder holder = new ViewHolder();
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon_area);
                holder.iv_icon_press_bg = (ImageView) convertView.findViewById(R.id.iv_icon_press);
                holder.tv_msg_num = (TextView) convertView.findViewById(R.id.tv_icon_num);
                holder.tv_icon_name = (TextView) convertView.findViewById(R.id.tv_icon_name);
                if (i == 0)
                {
                    iconId = -1;// 测试默认服务ID为-1
                }
                else
                {
                    // Integer.parseInt throws NumberFormatException for a non-numeric service id.
                    // Nothing in this method catches it, so the rebuild would stop partway.
                    iconId = Integer.parseInt(IACTAccounts.sServiceID[i - 1]);
                }
                boolean isOnline = false;
                int OnlineNum = IACTAgentInfo.wOnlineNum;
                // j starts at 0 to give one extra pass. Slot 0 and the j = 0 pass never match, so
                // slot 0 is always offline. For i > 0 the loop stops with true on the first online
                // agent id equal to sAgentID[i - 1]; each non-matching pass resets the flag to
                // false.
                for (int j = 0; j < OnlineNum+1; j++)
                {
                    if (i > 0 && j > 0)
                    {
                        if (IACTAgentInfo.sAgentID_online[j - 1].equals(IACTAgentInfo.sAgentID[i - 1]))
                        {
                            isOnline = true;
                            break;
                        }
                    }
                    isOnline = false;
                }
                if (isOnline)
                {
                    // Slots past the sixth wrap around the drawable arrays; for example slot 8
                    // uses index 2.
                    if (i < RES_IMG_NUMBER)
                    {
                        reasource = array_iv_headicon_nor[i];
                    }
                    else
                    {
                        reasource = array_iv_headicon_nor[calculateResMod(i)];
                    }
                    // Only the selected slot updates the header. setContentHeadAreaData hides the
                    // offline label, so it is set again right afterwards.
                    if (i == flag_icon)
                    {
                        if (i < RES_IMG_NUMBER)
                        {
                            setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat[i]);
                        }
                        else
                        {
                            setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat[calculateResMod(i)]);
                        }
                        tv_user_offline.setVisibility(View.GONE);
                    }
                }
                else
                {
                    if (i < RES_IMG_NUMBER)
                    {
                        reasource = array_iv_headicon_dis[i];
                    }
                    else
                    {
                        reasource = array_iv_headicon_dis[calculateResMod(i)];
                    }
                    if (i == flag_icon)
                    {
                        if (i < RES_IMG_NUMBER)
                        {
                            setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat_dis[i]);
                        }
                        else
                        {
                            setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat_dis[calculateResMod(i)]);
                        }
                        tv_user_offline.setVisibility(View.VISIBLE);
                    }
                }
                // The slot index becomes the ImageView's id in setIconData. The click handler
                // later reads it back as flag_icon and as an index into list_holder.
                imagetag = i;
                // The placeholder slot borrows the first service's name, so sServiceNAME must have
                // at least one entry even when slot 0 is the only slot.
                if (i == 0)
                {
                    setIconData(iconId, imagetag, reasource, IACTAccounts.sServiceNAME[i], isOnline, holder, convertView);
                }
                else
                {
                    setIconData(iconId, imagetag, reasource, IACTAccounts.sServiceNAME[i - 1], isOnline, holder, convertView);
                }
                list_holder.add(holder);
                list_text.add(convertView);
                // Each service id is written to server_id_table at most once per account, checked
                // with queryIsRepeatId before insertId.
                if (i > 0)
                {
                    if (!IACTDao.getInstance().queryIsRepeatId(IACTAccounts.sKHDBB, "server_id_table", IACTAccounts.sServiceID[i - 1]))
                    {
                        IACTDao.getInstance().insertId(IACTAccounts.sKHDBB, "server_id_table", IACTAccounts.sServiceID[i - 1], IACTAccounts.sServiceNAME[i - 1]);
                    }
                }
            }
            // Starting at 1 keeps the placeholder slot out of the layout while its holder and view
            // stay in the lists for index alignment.
            for (int j = 1; j < list_text.size(); j++)
            {
                ll_icon_area.addView(list_text.get(j));
            }
        }
    }

    /**
     * 动态添加右侧区域的信息
     * 
     * @param name
     * @param icon
     */
    public void setContentHeadAreaData(String name, int icon)
    {
        // Also hides the offline label and the history bar. Callers that need either visible, such
        // as the offline or history-mode branches, set it again after this call.
        tv_user_name.setText(name);
        iv_user_icon.setBackgroundResource(icon);
        tv_user_offline.setVisibility(View.GONE);
        tv_histroy_bg.setVisibility(View.GONE);
    }

    /**
     * 动态添加icon数据
     * 
     * @param iconId
     * @param tag
     * @param resouse
     * @param name
     * @param isOnline
     * @param holder
     * @param convertView
     */
    private void setIconData(int iconId, int tag, int resouse, String name, boolean isOnline, ViewHolder holder, View convertView)
    {
        // id_icon keeps the numeric service id, which the send-response handler compares with
        // incoming service ids to route records. The ImageView id is the slot index, which the
        // click handler uses for selection.
        holder.id_icon = iconId;
        holder.iv_icon.setId(tag);
        holder.iv_icon.setBackgroundResource(resouse);
        holder.iv_icon.setOnClickListener(mOnClickListener);
        holder.tv_icon_name.setText(name);
        holder.isOnline = isOnline;
        convertView.setTag(holder);
    }

    /**
     * 展示接收到的服务端消息
     * 
     * @param num
     * @param iconId
     * @param color
     */
    public void addListServerMsg(int num, int iconId, int color)
    {
        // Builds a record from entry num of the cached mIACTSendMsg, stores it in IACTDao and
        // mapRecord, and redraws the list when iconId is the selected slot.
        mIACTRecord = new IACTRecord();
        mIACTRecord.setsServiceID(mIACTSendMsg.resp_sServiceID_s[num]);  // 如果发送消息是普通客服类型发来信息的话，则需要通过AgentID找到所属的ServiceID
        String serviceIdString = mIACTSendMsg.resp_sServiceID_s[num];

        // An empty service id is resolved through the agent id instead. The loop has no break, so
        // when several services share that agent, the last matching index wins.
        if (TextUtils.isEmpty(serviceIdString) && IACTAgentInfo.sServiceID != null) {
            for (int k = 0; k < IACTAgentInfo.sServiceID.length; k++) {
                if (TextUtils.equals(IACTAgentInfo.sAgentID[k], mIACTSendMsg.resp_sAgentID_s_sRecord[num])) {
                    String kefu = IACTAgentInfo.sServiceID[k];
                    mIACTRecord.setsServiceID(kefu);
                }
            }
        }

        mIACTRecord.setsAgentID(mIACTSendMsg.resp_sAgentID_s_sRecord[num]);
        mIACTRecord.setsAgentName(mIACTSendMsg.resp_sAgentName_s[num]);
        mIACTRecord.setsTimer(mIACTSendMsg.resp_sTimer_s[num]);
        mIACTRecord.setsTextColor(mIACTSendMsg.resp_rTextColor[num]);
        mIACTRecord.setsText(mIACTSendMsg.resp_sText_s[num]);
        // Incoming records carry the online chat icon of their slot, wrapped by mod 6 for slots
        // from 6 upwards.
        if (iconId < RES_IMG_NUMBER)
        {
            mIACTRecord.setsChattingIcon(array_iv_headicon_chat[iconId]);
        }
        else
        {
            mIACTRecord.setsChattingIcon(array_iv_headicon_chat[calculateResMod(iconId)]);
        }
        String serverid = mIACTRecord.getsServiceID();
        String agentid = mIACTRecord.getsAgentID();
        String time = mIACTRecord.getsTimer();
        String text = mIACTRecord.getsText();
        int chantingicon = mIACTRecord.getsChattingIcon();
        // Prefixes today's date to the server's time with two spaces, giving a value shaped like
        // yyyy-MM-dd followed by two spaces and the server time, for example "…  09:05:03".
        time = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + "  " + time;
        // Received records are stored with flag 1 (TYPE_HISTROY_MSG), which readListHistroyMsg
        // later maps to colour 1.
        IACTDao.getInstance().insertMsg(IACTAccounts.sKHDBB, serverid, agentid, time, text, chantingicon, TYPE_HISTROY_MSG);
        // If no list exists for iconId, get returns null and add throws. Every slot built by the
        // agent-data handler has a list.
        mapRecord.get(String.valueOf(iconId)).add(mIACTRecord);
        if (flag_icon == iconId)
        {
            addListContent(mapRecord.get(String.valueOf(iconId)), color);
        }
    }

    /**
     * 展示全部消息信息
     * 
     * @param list
     * @param color
     */
    public void addListContent(List<IACTRecord> list, int color)
    {
        // Rebuilds the whole JSON array from the list on every call and reattaches the adapter, so
        // the cost grows with the conversation. All entries are drawn with the single color
        // argument.
        array = new JSONArray();
        try
        {
            for (int i = 0; i < list.size(); i++)
            {
                String agentname = list.get(i).getsAgentName();
                int chattingicon = list.get(i).getsChattingIcon();
                String time = list.get(i).getsTimer();
                String text = list.get(i).getsText();
                content = new JSONObject();
                // The keys user_name, im_time, im_icon and im_content are the fields this class
                // writes for each row.
                content.put("user_name", agentname);
                content.put("im_time", time);
                content.put("im_icon", chattingicon);
                content.put("im_content", text);
                array.put(content);
            }
            adapter.setArray(array, color);
            mContentListView.setAdapter(adapter);
            // Scrolls to the newest entry; for a list of five records that is position 4.
            mContentListView.setSelection(list.size() - 1);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 展示客户端消息
     * 
     * @param serverid
     * @param agentid
     * @param agentname
     * @param time
     * @param icon
     * @param text
     * @param iconId
     * @param color
     */
    public void addListClientMsg(String serverid, String agentid, String agentname, String time, int icon, String text, int iconId, int color)
    {
        // Stores an outgoing record with USER_COLOR and redraws the slot's list. Unlike
        // addListServerMsg it writes nothing to IACTDao, because the send click stores the message
        // itself.
        mIACTRecord = new IACTRecord();
        mIACTRecord.setsServiceID(serverid);
        mIACTRecord.setsAgentID(agentid);
        mIACTRecord.setsAgentName(agentname);
        mIACTRecord.setsTimer(time);
        mIACTRecord.setsChattingIcon(icon);
        mIACTRecord.setsTextColor(USER_COLOR);
        mIACTRecord.setsText(text);
        mapRecord.get(String.valueOf(iconId)).add(mIACTRecord);
        addListContent(mapRecord.get(String.valueOf(iconId)), color);
    }

    /**
     * 展示单条消息
     * 
     * @param name
     * @param time
     * @param text
     * @param color
     */
    public void addListContent(String name, String time, String text, int color)
    {
        // Replaces the displayed list with a single row that has no icon key. mapRecord is not
        // touched, so the next full render drops this row.
        array = new JSONArray();
        try
        {
            content = new JSONObject();
            content.put("user_name", name);
            content.put("im_time", time);
            content.put("im_content", text);
            array.put(content);
            adapter.setArray(array, color);
            mContentListView.setAdapter(adapter);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 读取历史消息记录
     * 
     * @param list
     */
    public void readListHistroyMsg(List<IACTRecord> list)
    {
        // Renders stored history records. Their msg flags come from insertMsg: 0 for messages sent
        // here, 1 for received ones.
        JSONArray array_histroy = new JSONArray();
        try
        {
            int colorflag = 0;
            for (int i = 0; i < list.size(); i++)
            {
                String agentname = list.get(i).getsAgentName();
                int chattingicon = list.get(i).getsChattingIcon();
                String time = list.get(i).getsTimer();
                String text = list.get(i).getsText();
                int msgflag = list.get(i).getMsgFlag();
                // One colour applies to the whole array: the value left by the last record whose
                // flag is 0 or 1. For example, flags 0, 1, 1 end with colour 1, and other flag
                // values keep the previous colour.
                if (msgflag == 1)
                {
                    colorflag = 1;
                }
                else if (msgflag == 0)
                {
                    colorflag = 0;
                }
                content = new JSONObject();
                content.put("user_name", agentname);
                content.put("im_time", time);
                content.put("im_icon", chattingicon);
                content.put("im_content", text);
                array_histroy.put(content);
            }
            adapter.setArray(array_histroy, colorflag);
            mContentListView.setAdapter(adapter);
            mContentListView.setSelection(list.size() - 1);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    public void displayHistroyMsgView()
    {
        // History is fetched by the service id and agent id at flag_icon - 1, so this requires a
        // selected slot of 1 or higher. An empty result only shows a short message, but the view
        // still switches into history mode.
        list_histroy = IACTDao.getInstance().queryHistroyMsg(IACTAccounts.sKHDBB, IACTAgentInfo.sServiceID[flag_icon - 1], IACTAgentInfo.sAgentID[flag_icon - 1]);
        if (list_histroy.size() <= 0)
        {
            Sys.showMessage("没有历史记录呢");
        }else{
           readListHistroyMsg(list_histroy); 
        }
        //修改历史记录图标背景
        iv_his_words_insert.setBackgroundResource(R.drawable.im_his_words_insert_click);
        //显示历史记录条
        tv_histroy_bg.setVisibility(View.VISIBLE);
        // With the flag set, the next history click and the input box touch listener both switch
        // back to the live list.
        flag_histroy = TYPE_HISTROY_MSG;
    }
    /**
     * 显示聊天记录
     */
    public void displayChatMsgView(){
        //展示聊天记录界面
        addListContent(mapRecord.get(String.valueOf(flag_icon)), SERVICE_COLOR);
        //更改背景
        iv_his_words_insert.setBackgroundResource(R.drawable.im_histroy_words);
        //隐藏历史记录条
        tv_histroy_bg.setVisibility(View.GONE);
        // Resetting the flag after redrawing the slot's live list from mapRecord makes the next
        // history click load history again.
        flag_histroy = TYPE_UnHISTROY_MSG;
    }
    /**
     * 点击非当前历史ICON，关闭历史记录
     */
    public void updateUnHistroyMsgViewUI()
    {
        //更改背景
        iv_his_words_insert.setBackgroundResource(R.drawable.im_histroy_words);
        //隐藏历史记录条
        tv_histroy_bg.setVisibility(View.GONE);
        // Unlike displayChatMsgView this does not redraw the list, because the icon click that
        // calls it has already rendered the newly selected slot.
        flag_histroy = TYPE_UnHISTROY_MSG;
    }
    /**
     * 点击事件处理方法
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
                                             {
                                                 @Override
                                                 public void onClick(View v)
                                                 {
                                                     // Dispatches by view identity. Named controls return
                                                     // early, and any other view is treated as a slot
                                                     // icon whose id is the slot index. An empty send and
                                                     // every icon click fall through to the agent refresh
                                                     // at the end of the try block, and any exception is
                                                     // printed and swallowed.
                                                     try
                                                     {
                                                         TimerInterval.updateLastTradeTime();
                                                         Sys.hideInputMethod();
                                                         if (v.equals(btn_send))
                                                         {
                                                             // The send timestamp is zero-padded per field; for
                                                             // example, 9 h 5 min 3 s formats as 09:05:03.
                                                             t.setToNow();
                                                             if (!"".equals(et_message.getText().toString().trim()))
                                                             {
                                                                 // Sending needs an agent id for the selected slot.
                                                                 // Without one an offline dialog is shown instead.
                                                                 // Both paths clear the input and return.
                                                                 if (IACTAgentInfo.sAgentID[flag_icon - 1] != null && IACTAgentInfo.sAgentID[flag_icon - 1].length() != 0)
                                                                 {
                                                                     // The request is sent before the local echo. The
                                                                     // echoed record and the stored copy do not wait for
                                                                     // the server's result, so a failed send still
                                                                     // appears in the list and in IACTDao.
                                                                     request.reqIACTSend(mListNetListener, owner, null, CMDVERSION, TYPE_SEND_MSG, IACTAgentInfo.sServiceID[flag_icon - 1], IACTAgentInfo.sAgentID[flag_icon - 1], USER_COLOR, et_message.getText().toString());
                                                                     // The local record is labelled with a fixed prefix
                                                                     // plus the account in parentheses, uses the
                                                                     // own-message icon and goes into the selected slot's
                                                                     // list.
                                                                     addListClientMsg(IACTAgentInfo.sServiceID[flag_icon - 1], IACTAgentInfo.sAgentID[flag_icon - 1], "我" + "(" + IACTAccounts.sKHDBB + ")",
                                                                             String.format((t.hour < 10 ? "0%s:" : "%s:") + (t.minute < 10 ? "0%s:" : "%s:") + (t.second < 10 ? "0%s" : "%s"), t.hour, t.minute, t.second), R.drawable.im_icon_chatting_me,
                                                                             et_message.getText().toString(), flag_icon, USER_COLOR);
                                                                     String time = "";
                                                                     time = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + "  "
                                                                             + String.format((t.hour < 10 ? "0%s:" : "%s:") + (t.minute < 10 ? "0%s:" : "%s:") + (t.second < 10 ? "0%s" : "%s"), t.hour, t.minute, t.second);
                                                                     // Own messages are stored with flag 0
                                                                     // (TYPE_UnHISTROY_MSG) and the date-prefixed time,
                                                                     // so history rendering can tell them from received
                                                                     // ones.
                                                                     IACTDao.getInstance().insertMsg(IACTAccounts.sKHDBB, IACTAgentInfo.sServiceID[flag_icon - 1], IACTAgentInfo.sAgentID[flag_icon - 1], time, et_message.getText().toString(), R.drawable.im_icon_chatting_me, TYPE_UnHISTROY_MSG);
                                                                 }
                                                                 else
                                                                 {
                                                                     Dialogs.showConfirmDialog("温馨提示", "确定", "所选客服处于离线状态，请耐心等待或咨询其他在线客服");
                                                                 }
                                                                 et_message.setText("");
                                                                 return;
                                                             }
                                                             else
                                                             {
                                                                 Dialogs.showConfirmDialog("温馨提示", "确定", "聊天信息不能为空！");
                                                             }
                                                         }
                                                         else if (v.equals(iv_arrow))
                                                         {
                                                             // When the selection is still the initial slot, the
                                                             // header is set with the online chat icon whatever
                                                             // the agent's state. The panel then opens with
                                                             // animation.
                                                             if (flag_icon == TYPE_ICON_INIT)
                                                             {
                                                                 setContentHeadAreaData(array_headarea_name[flag_icon], array_iv_headicon_chat[flag_icon]);
                                                             }
                                                             setIconVisible();
                                                             mPanel.setOpen(true, true);
                                                             return;
                                                         }
                                                         else if (v.equals(iv_quit))
                                                         {
                                                             // Logout happens only after confirmation. The logout
                                                             // response, success or failure, reaches
                                                             // ListNetListener, which tears the panel down.
                                                             Dialogs.showConfirmDialogYesNo("温馨提示", "退出互动交流？", "取消", null, "确定", new DialogInterface.OnClickListener()
                                                             {
                                                                 @Override
                                                                 public void onClick(DialogInterface dialog, int which)
                                                                 {
                                                                     dialog.dismiss();
                                                                     request.reqIACTLoginOut(mListNetListener, owner, null, CMDVERSION);
                                                                 }
                                                             });
                                                             return;
                                                         }
                                                         else if (v.equals(iv_his_words_insert))
                                                         {
                                                             // Without an agent for the selected slot the history
                                                             // toggle does nothing.
                                                             if (IACTAgentInfo.sAgentID[flag_icon - 1] == null || IACTAgentInfo.sAgentID[flag_icon - 1].length() == 0)
                                                             {
                                                                 return;
                                                             }
                                                             if (flag_histroy == TYPE_UnHISTROY_MSG)
                                                             {
                                                                 displayHistroyMsgView();
                                                             }
                                                             else if (flag_histroy == TYPE_HISTROY_MSG)
                                                             {
                                                                 displayChatMsgView();
                                                             }
                                                             return;
                                                         }
                                                         // 常用语按钮
                                                         else if (v.equals(iv_used_words_insert))
                                                         {
                                                             // Requests greeting words first. The success handler
                                                             // chains the used-words request and shows the popup
                                                             // only after that second response, appending it to
                                                             // the list built from the first.
                                                             request.reqIACTShortcutData(mListNetListener, owner, null, CMDVERSION, TYPE_GREETING_WORDS, null);
                                                             return;
                                                         }
                                                         // 语音按钮
                                                         else if (v.equals(btn_voice))
                                                         {
                                                             // Launches the system recognizer. Its result is not
                                                             // handled here; VoiceResultTask polls CA's stored
                                                             // activity result for request code
                                                             // VALUE_VOICE_RECOGNIZER.
                                                             Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                                             intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                                             intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始语音");
                                                             CA.getActivity().startActivityForResult(intent, VALUE_VOICE_RECOGNIZER);
                                                             // Set before execute; otherwise a flag cleared by a
                                                             // previous run would end the new task's polling loop
                                                             // immediately.
                                                             flag_isRunVoice = true;
                                                             // 开启异步任务轮询语音识别的返回结果
                                                             VoiceResultTask mVoiceResultTask = new VoiceResultTask();
                                                             mVoiceResultTask.execute();
                                                             return;
                                                         }
                                                         // 收起面板
                                                         else if (v.equals(iv_chatting_close_handle))
                                                         {
                                                             mPanel.setOpen(false, true);
                                                             return;
                                                         }
                                                         else if (v.equals(iv_biaoqing))
                                                         {
                                                             showBiaoQing();
                                                             return;
                                                         }
                                                         else
                                                         {
                                                             // The view id is the slot index given in
                                                             // setIconData. get throws IndexOutOfBoundsException
                                                             // for an id outside list_holder, which the outer
                                                             // catch swallows.
                                                             flag_icon = v.getId();
                                                             if (list_holder.get(flag_icon).isOnline)
                                                             {
                                                                 if (flag_icon < RES_IMG_NUMBER)
                                                                 {
                                                                     setContentHeadAreaData(array_headarea_name[flag_icon], array_iv_headicon_chat[flag_icon]);
                                                                 }
                                                                 else
                                                                 {
                                                                     setContentHeadAreaData(array_headarea_name[flag_icon], array_iv_headicon_chat[calculateResMod(flag_icon)]);
                                                                 }
                                                                 tv_user_offline.setVisibility(View.GONE);
                                                             }
                                                             else
                                                             {
                                                                 if (flag_icon < RES_IMG_NUMBER)
                                                                 {
                                                                     setContentHeadAreaData(array_headarea_name[flag_icon], array_iv_headicon_chat_dis[flag_icon]);
                                                                 }
                                                                 else
                                                                 {
                                                                     setContentHeadAreaData(array_headarea_name[flag_icon], array_iv_headicon_chat_dis[calculateResMod(flag_icon)]);
                                                                 }
                                                                 tv_user_offline.setVisibility(View.VISIBLE);
                                                             }
                                                             addListContent(mapRecord.get(String.valueOf(flag_icon)), SERVICE_COLOR);
                                                             // Hides the selected slot's unread badge and shows
                                                             // its pressed background, while every other slot
                                                             // loses its pressed background.
                                                             for (int i = 0; i < list_holder.size(); i++)
                                                             {
                                                                 if (list_holder.get(i).iv_icon.getId() == flag_icon)
                                                                 {
                                                                     list_holder.get(i).tv_msg_num.setVisibility(View.GONE);
                                                                     list_holder.get(i).iv_icon_press_bg.setVisibility(View.VISIBLE);
                                                                 }
                                                                 else
                                                                 {
                                                                     list_holder.get(i).iv_icon_press_bg.setVisibility(View.INVISIBLE);
                                                                 }
                                                             }
                                                             //点击非当前历史ICON，关闭历史记录
                                                             if(flag_histroy == TYPE_HISTROY_MSG){
                                                                 updateUnHistroyMsgViewUI();
                                                             }
                                                         }
                                                         // When services exist but the selected slot has no
                                                         // agent id, agent data is requested for that single
                                                         // service through netListener, which patches
                                                         // IACTAgentInfo in place. With slot 1 selected, the
                                                         // request carries sServiceID[0].
                                                         if (IACTAccounts.dwServiceNum > 0
                                                                 && TextUtils.isEmpty(IACTAgentInfo.sAgentID[flag_icon - 1])) {
                                                             request.reqIACTAgentData(netListener, owner, null, 0, TYPE_HEARTBEAT,
                                                                 new String[]{IACTAgentInfo.sServiceID[flag_icon - 1]});
                                                         }
                                                     }
                                                     catch (Exception e)
                                                     {
                                                         e.printStackTrace();
                                                     }
                                                 }
                                             };
    /**
     * Per-slot view references and state. id_icon is the numeric service id (-1 for slot 0), and
     * isOnline is refreshed by every send or heartbeat response.
     */
    public static class ViewHolder
    {
        int id_icon;
        ImageView iv_icon, iv_icon_press_bg;
        TextView tv_msg_num, tv_icon_name;
        boolean isOnline;
    }
    /**
     * 网络消息监听
     * 
     * 
     * 
     */
    private class ListNetListener extends BaseNetReceiveListener
    {
        /**
         * 处理错误的消息
         */
        @Override
        public String onError(ANetMsg msg, boolean bShowSysMessage)
        {
            // Takes the server's text as the error message and returns it. An empty text with a
            // timeout on a login message shows a timeout dialog and returns. Other cases go
            // through the per-type handling below, where an unmatched type ends in a dialog that
            // logs out locally.
            String errorMsg = msg.getServerMsg();
            if (StringUtils.isEmpty(errorMsg))
            {
                EMsgStatus msgStatus = msg.getMsgStatus();
                switch (msgStatus)
                {
                    case netErrorTimeout:
                    case sentTimeout:
                    {
                        if (msg instanceof IACTLoginMsg)
                        {
                            Dialogs.showConfirmDialog("错误提示", "确定", "数据请求发送超时！");
                            return errorMsg;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            // A failed logout still performs the full local teardown: icons, lists, timer, account
            // state and agent info, in that order. The prompt from the response is shown, or a
            // default text when it is empty.
            if (msg instanceof IACTLoginOutMsg)
            {
                log.e("onError", String.format("IACTLoginOutMsg::::[%s]", msg.getServerMsg()));
                if (mIACTAccounts.getIsIACTLogined())
                {
                    removeIconViews();
                }
                IACTAccounts.sPrompt = ((IACTLoginOutMsg) msg).resp_sPrompt_s;
                removeIconViews();
                clearListData();
                cancelUpdateStatus();
                mIACTAccounts.loginOut();
                IACTAgentInfo.AgentInfoOut();
                if (TextUtils.isEmpty(IACTAccounts.sPrompt))
                {
                    Sys.showMessage("成功退出了");
                }
                else
                {
                    Sys.showMessage(IACTAccounts.sPrompt);
                }
                return errorMsg;
            }
            else if (msg instanceof IACTAgentDataMsg)
            {
                log.e("onError", String.format("IACTAgentDataMsg::::[%s]", msg.getServerMsg()));
                Dialogs.showConfirmDialogYes("温馨提示", errorMsg, "确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                        request.reqIACTLoginOut(mListNetListener, owner, null, CMDVERSION);
                    }
                });
                return errorMsg;
            }
            else if (msg instanceof IACTSendMsg)
            {
                // For heartbeat failures, one specific server text triggers a logout when
                // confirmed, and any other text only shows a dismissable dialog. Non-heartbeat
                // send failures fall through to the next check.
                log.e("onError", String.format("IACTSendMsg::::[%s]", msg.getServerMsg()));
                short resp_wResult = ((IACTSendMsg) msg).resp_wDataType;
                if (((IACTSendMsg) msg).resp_wDataType == TYPE_HEARTBEAT)
                {
                    if (errorMsg.equals("该账号可能在别处登录,请重新登录"))
                    {
                        Dialogs.showConfirmDialogYes("温馨提示", errorMsg, "确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.dismiss();
                                request.reqIACTLoginOut(mListNetListener, owner, null, CMDVERSION);
                            }
                        });
                    }
                    else
                    {
                        Dialogs.showConfirmDialogYes("温馨提示", errorMsg, "确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.dismiss();
                            }
                        });
                    }
                    return errorMsg;
                }
            }
            // For a failed user send, only the data-send timeout text raises a dialog; other texts
            // are just returned.
            if (msg instanceof IACTSendMsg)
            {
                if (errorMsg.equals("数据发送超时"))
                {
                    Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
                }
            }
            else
            {
                // Every remaining type, such as shortcut requests, gets a dialog whose
                // confirmation logs out locally without contacting the server. The prompt comes
                // from the last logout response when one was cached.
                Dialogs.showConfirmDialogYes("温馨提示", errorMsg, "确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                        IACTAccounts.sPrompt = mIACTLoginOutMsg != null ? mIACTLoginOutMsg.resp_sPrompt_s : null;
                        removeIconViews();
                        clearListData();
                        cancelUpdateStatus();
                        mIACTAccounts.loginOut();
                        IACTAgentInfo.AgentInfoOut();
                        Sys.showMessage("成功退出了");
                    }
                });
            }
            return errorMsg;
        }

        /**
         * 处理正常的消息
         */
        @Override
        public void onSuccess(ANetMsg msg)
        {
            // A successful logout caches the response, publishes its prompt through
            // IACTAccounts.sPrompt, tears the panel down and shows the prompt.
            if (msg instanceof IACTLoginOutMsg)
            {
                mIACTLoginOutMsg = (IACTLoginOutMsg) msg;
                IACTAccounts.sPrompt = mIACTLoginOutMsg.resp_sPrompt_s;
                removeIconViews();
                clearListData();
                cancelUpdateStatus();
                mIACTAccounts.loginOut();
                IACTAgentInfo.AgentInfoOut();
                Sys.showMessage(IACTAccounts.sPrompt);
            }
            else if (msg instanceof IACTAgentDataMsg)
            {
                // Copies the response arrays into the static IACTAgentInfo fields, so
                // IACTAgentInfo index k describes slot k + 1 from here on.
                mIACTAgentDataMsg = (IACTAgentDataMsg) msg;
                IACTAgentInfo.wOnlineNum = mIACTAgentDataMsg.resp_wOnlineNum;
                IACTAgentInfo.sAgentID_online = mIACTAgentDataMsg.resp_sAgentID_online_s;
                IACTAgentInfo.nNum = mIACTAgentDataMsg.resp_nNum;
                IACTAgentInfo.sServiceID = mIACTAgentDataMsg.resp_sServiceID_s;
                IACTAgentInfo.sAgentID = mIACTAgentDataMsg.resp_sAgentID_s;
                IACTAgentInfo.sAgentName = mIACTAgentDataMsg.resp_sAgentName_s;
                IACTAgentInfo.sPhone = mIACTAgentDataMsg.resp_sPhone_s;
                IACTAgentInfo.wsExpand = mIACTAgentDataMsg.resp_wsExpand_s;
                // Header titles: slot 0 gets a fixed placeholder, and slot i joins service name i
                // - 1 with agent name i - 1 in parentheses. For two agents this gives three
                // titles.
                array_headarea_name = new String[mIACTAgentDataMsg.resp_nNum + 1];
                // The map is created once and only missing keys are added, so records from earlier
                // agent-data responses survive a repeated response.
                if (mapRecord == null)
                {
                    mapRecord = new HashMap<String, ArrayList<IACTRecord>>();
                }
                int i;
                for (i = 0; i < mIACTAgentDataMsg.resp_nNum + 1; i++)
                {
                    if (i == 0)
                    {
                        array_headarea_name[i] = "测试";
                    }
                    else
                    {
                        array_headarea_name[i] = IACTAccounts.sServiceNAME[i - 1] + "(" + mIACTAgentDataMsg.resp_sAgentName_s[i - 1] + ")";
                    }
                    ArrayList<IACTRecord> list = new ArrayList<IACTRecord>();
                    if (!mapRecord.containsKey(String.valueOf(i)))
                    {
                        mapRecord.put(String.valueOf(i), list);
                    }
                }
                IACTAgentInfo.AgentInfoIn();
                // Each agent id is written to agent_id_table once per account, checked for
                // duplicates first.
                for (i = 0; i < IACTAgentInfo.nNum; i++)
                {
                    if (!IACTDao.getInstance().queryIsRepeatId(IACTAccounts.sKHDBB, "agent_id_table", IACTAgentInfo.sAgentID[i]))
                    {
                        IACTDao.getInstance().insertId(IACTAccounts.sKHDBB, "agent_id_table", IACTAgentInfo.sAgentID[i], IACTAgentInfo.sAgentName[i]);
                    }
                }
                // Icons are built after IACTAgentInfo is updated, because addIconViews reads the
                // online and agent arrays. A TYPE_OFFLINE_MSG request then fetches waiting
                // records, and the heartbeat timer starts unless flag_isRunSendTask is set.
                addIconViews();
                request.reqIACTSend(mListNetListener, owner, null, CMDVERSION, TYPE_OFFLINE_MSG, "", "", USER_COLOR, "");
                if (!flag_isRunSendTask)
                {
                    periodUpdateStatus();
                }
            }
            else if (msg instanceof IACTSendMsg)
            {
                // A send or heartbeat response refreshes each real slot 1..nNum from the
                // response's online list and then appends the records it carries. list_holder must
                // therefore already have more than nNum entries.
                mIACTSendMsg = (IACTSendMsg) msg;
                boolean isOnline = false;
                int OnlineNum = mIACTSendMsg.resp_wOnlineNum;
                // Example: with nNum 2, online list ["a"] and sAgentID ["a", "b"], slot 1 becomes
                // online and slot 2 offline. Icons and the header for the selected slot switch
                // between normal and disabled drawables.
                for (int i = 1; i < IACTAgentInfo.nNum + 1; i++)
                {
                    for (int j = 1; j < OnlineNum+1; j++)
                    {
                        if (mIACTSendMsg.resp_sAgentID_s[j - 1].equals(IACTAgentInfo.sAgentID[i - 1]))
                        {
                            isOnline = true;
                            break;
                        }
                        isOnline = false;

                    }
                    if (isOnline)
                    {
                        if (i < RES_IMG_NUMBER)
                        {
                            list_holder.get(i).iv_icon.setBackgroundResource(array_iv_headicon_nor[i]);
                        }
                        else
                        {
                            list_holder.get(i).iv_icon.setBackgroundResource(array_iv_headicon_nor[calculateResMod(i)]);
                        }
                        if (i == flag_icon)
                        {
                            if (i < RES_IMG_NUMBER)
                            {
                                setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat[i]);
                            }
                            else
                            {
                                setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat[calculateResMod(i)]);
                            }
                            // setContentHeadAreaData hides the history bar, so it is shown again
                            // when the selected slot is in history mode.
                            if(flag_histroy == TYPE_HISTROY_MSG){
                                tv_histroy_bg.setVisibility(View.VISIBLE);
                            }
                            tv_user_offline.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        if (i < RES_IMG_NUMBER)
                        {
                            list_holder.get(i).iv_icon.setBackgroundResource(array_iv_headicon_dis[i]);
                        }
                        else
                        {
                            list_holder.get(i).iv_icon.setBackgroundResource(array_iv_headicon_dis[calculateResMod(i)]);
                        }
                        if (i == flag_icon)
                        {
                            if (i < RES_IMG_NUMBER)
                            {
                                setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat_dis[i]);
                            }
                            else
                            {
                                setContentHeadAreaData(array_headarea_name[i], array_iv_headicon_chat_dis[calculateResMod(i)]);
                            }
                            if(flag_histroy == TYPE_HISTROY_MSG){
                                tv_histroy_bg.setVisibility(View.VISIBLE);
                            }
                            tv_user_offline.setVisibility(View.VISIBLE);
                        }
                    }
                    list_holder.get(i).isOnline = isOnline;
                }
                // Adds this response's record count to the unread total and refreshes the menu
                // badge through the posted runnable.
                count_msg_menu = count_msg_menu + mIACTSendMsg.resp_wRecoundNum;
                addIMUnReadMsg();
                // Routes each record to a slot. A numeric service id is matched against holder
                // id_icon values. An empty id is resolved through the agent id to its service
                // first. If nothing matches, iconId stays 0 and the record lands in the
                // placeholder slot's list.
                for (int i = 0; i < mIACTSendMsg.resp_wRecoundNum; i++)
                {
                    int iconId = 0;
                    for (int j = 0; j < list_holder.size(); j++)
                    {
                        if (!TextUtils.isEmpty(mIACTSendMsg.resp_sServiceID_s[i])) {
                            if (list_holder.get(j).id_icon == Integer.parseInt(mIACTSendMsg.resp_sServiceID_s[i])) {
                                iconId = list_holder.get(j).iv_icon.getId();
                                break;
                            }

                        } else {
                            if (IACTAgentInfo.sServiceID != null) {
                                for (int k = 0; k < IACTAgentInfo.sServiceID.length; k++) {
                                    if (TextUtils.equals(IACTAgentInfo.sAgentID[k], mIACTSendMsg.resp_sAgentID_s_sRecord[i])) {
                                        String kefu = IACTAgentInfo.sServiceID[k];
                                        if (list_holder.get(j).id_icon == Integer.parseInt(kefu)) {
                                            iconId = list_holder.get(j).iv_icon.getId();
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        
                    }
                    addListServerMsg(i, iconId, SERVICE_COLOR);
                    // Records for slots other than the selected one show that slot's badge.
                    // flag_last_msg and list_msgid let onPanelOpened jump to the newest one.
                    if (flag_icon != iconId)
                    {
                        list_holder.get(iconId).tv_msg_num.setVisibility(View.VISIBLE);
                    }
                    flag_last_msg = iconId;
                    list_msgid.add(flag_last_msg);
                }
            }
            else if (msg instanceof IACTShortcutDataMsg)
            {
                mIACTShortcutDataMsg = (IACTShortcutDataMsg) msg;
                // A greeting response starts a new list and requests the used words, which are
                // appended to that list. The used-words branch therefore relies on the greeting
                // step having run first.
                if (mIACTShortcutDataMsg.resp_wType == TYPE_GREETING_WORDS)
                {
                    list_shortcutdata_adapter = new ArrayList<String>();
                    for (int i = 0; i < mIACTShortcutDataMsg.resp_wNum; i++)
                    {
                        list_shortcutdata_adapter.add(mIACTShortcutDataMsg.resp_sText_s[i]);
                    }
                    request.reqIACTShortcutData(mListNetListener, owner, null, CMDVERSION, TYPE_USED_WORDS, null);
                }
                else if (mIACTShortcutDataMsg.resp_wType == TYPE_USED_WORDS)
                {
                    String str;
                    for (int i = 0; i < mIACTShortcutDataMsg.resp_wNum; i++)
                    {
                        // When STOCK_NAME and STOCK_CODE from the bundle are present, each phrase
                        // is prefixed like Name(Code),phrase, except for two specific codes.
                        // CUR_STOCK_NAME and CUR_STOCK_CODE are the fallback, and with neither
                        // pair the phrase is used unchanged.
                        if(!StringUtils.isEmpty(bundle.getString("STOCK_CODE")) && 
                                !StringUtils.isEmpty(bundle.getString("STOCK_NAME"))){
                            if("999999".equals(bundle.getString("STOCK_CODE"))||"399001".equals(bundle.getString("STOCK_CODE"))){
                                str = mIACTShortcutDataMsg.resp_sText_s[i];  
                            }else{
                                str = bundle.getString("STOCK_NAME") + "(" + bundle.getString("STOCK_CODE") + ")," + mIACTShortcutDataMsg.resp_sText_s[i];
                            }
                        }else if(!StringUtils.isEmpty(bundle.getString("CUR_STOCK_CODE")) && 
                                !StringUtils.isEmpty(bundle.getString("CUR_STOCK_NAME"))){
                            str = bundle.getString("CUR_STOCK_NAME") + "(" + bundle.getString("CUR_STOCK_CODE") + ")," + mIACTShortcutDataMsg.resp_sText_s[i];
                        }else{
                            str = mIACTShortcutDataMsg.resp_sText_s[i];
                        }
                        list_shortcutdata_adapter.add(str);
                    }
                    //关闭历史记录
                    if(flag_histroy == TYPE_HISTROY_MSG){
                        displayChatMsgView();
                    }
                    LayoutInflater mInflater = (LayoutInflater) CA.getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                    View convertView = mInflater.inflate(R.layout.iact_shortcutdata_pop, null);
                    lv_shortcutdata = (ListView) convertView.findViewById(R.id.list_shortcut_data);
                    IACTShortcutAdapter adapter = new IACTShortcutAdapter(CA.getActivity(), list_shortcutdata_adapter);// 调用适配器
                    lv_shortcutdata.setAdapter(adapter);

                    // The popup is focusable, outside-touchable and has a background drawable, so
                    // touches outside it dismiss it. It is anchored below the used-words icon
                    // using dimension resources for size and offsets.
                    popupWindow = new PopupWindow(convertView, Res.getDimen("im_usedwords_pop_width"), LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    iv_used_words_insert.setBackgroundResource(R.drawable.im_used_words_insert_click);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setBackgroundDrawable(Res.getDrawable("bgnull"));
                    popupWindow.showAsDropDown(CA.getView("used_words_insert"), Res.getDimen("im_usedwords_xoff"), Res.getDimen("im_usedwords_yoff"));
                    // On dismissal the hidden keyboard and the normal used-words icon are
                    // restored.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
                    {
                        @Override
                        public void onDismiss()
                        {
                            if (popupWindow != null)
                            {
                                Sys.hideInputMethod();
                                iv_used_words_insert.setBackgroundResource(R.drawable.im_used_words);
                                popupWindow.dismiss();
                            }
                        }
                    });
                    // Picking a phrase replaces the input text without sending it and closes the
                    // popup.
                    lv_shortcutdata.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            et_message.setText(list_shortcutdata_adapter.get(position));
                            if (popupWindow != null)
                            {
                                popupWindow.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }
    
    /**
     * Handles only the per-service agent refresh sent from the click handler. It patches the
     * static agent arrays instead of rebuilding icons, and its error path never logs out except on
     * the heartbeat text that asks for it.
     */
    private class NetListener extends BaseNetReceiveListener {
        /**
         * 处理错误的消息
         */
        @Override
        public String onError(ANetMsg msg, boolean bShowSysMessage) {
            // Like ListNetListener.onError, but an agent-data network error shows a connection
            // dialog. Other non-send errors show the server text only when it is non-empty, and
            // confirming simply dismisses.
            String errorMsg = msg.getServerMsg();
            if (StringUtils.isEmpty(errorMsg)) {
                EMsgStatus msgStatus = msg.getMsgStatus();
                switch (msgStatus) {
                    case netErrorTimeout:
                    case sentTimeout: {
                        if (msg instanceof IACTLoginMsg) {
                            Dialogs.showConfirmDialog("错误提示", "确定", "数据请求发送超时！");
                            return errorMsg;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            if (msg instanceof IACTLoginOutMsg) {
                log.e("onError", String.format("IACTLoginOutMsg::::[%s]", msg.getServerMsg()));
            } else if (msg instanceof IACTAgentDataMsg) {
                log.e("onError", String.format("IACTAgentDataMsg::::[%s]", msg.getServerMsg()));
                if(msg.getMsgStatus() == EMsgStatus.netError){
                    Dialogs.showConfirmDialog("错误提示", "确定", "网络连接错误！");
                    return errorMsg;
                }
            } else if (msg instanceof IACTSendMsg) {
                log.e("onError", String.format("IACTSendMsg::::[%s]", msg.getServerMsg()));
                short resp_wResult = ((IACTSendMsg) msg).resp_wDataType;
                if (((IACTSendMsg) msg).resp_wDataType == TYPE_HEARTBEAT) {
                    if (errorMsg.equals("该账号可能在别处登录,请重新登录")) {
                        Dialogs.showConfirmDialogYes("温馨提示", errorMsg, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                request.reqIACTLoginOut(mListNetListener, owner, null, CMDVERSION);
                            }
                        });
                    } else {
                        Dialogs.showConfirmDialogYes("温馨提示", errorMsg, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                    }
                    return errorMsg;
                }
            }
            if (msg instanceof IACTSendMsg) {
                if (errorMsg.equals("数据发送超时")) {
                    Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
                }
            } else {
                if (!TextUtils.isEmpty(errorMsg)) {
                    Dialogs.showConfirmDialogYes("温馨提示", errorMsg, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                }
            }
            return errorMsg;
        }

        /**
         * 处理正常的消息
         */
        @Override
        public void onSuccess(ANetMsg msg) {
            // Patches every IACTAgentInfo entry whose service id equals the first returned
            // service. Header titles are then rebuilt from mIACTAgentDataMsg, the cached full
            // response, so they show agent names from that response. Any exception, including a
            // null cached response, is printed and swallowed.
            try {
                if (msg instanceof IACTAgentDataMsg) {
                    IACTAgentDataMsg kefuMsg = (IACTAgentDataMsg) msg;
                    if (kefuMsg.resp_nNum > 0) {
                        // resp_nNum > 0 guards the [0] reads of the response arrays. The loop
                        // covers all known services, so duplicated service ids are all patched.
                        for (int i = 0; i < IACTAgentInfo.sServiceID.length; i++) {
                            if (TextUtils.equals(IACTAgentInfo.sServiceID[i], kefuMsg.resp_sServiceID_s[0])) {
                                IACTAgentInfo.sAgentID[i] = kefuMsg.resp_sAgentID_s[0];
                                IACTAgentInfo.sAgentName[i] = kefuMsg.resp_sAgentName_s[0];
                                IACTAgentInfo.sPhone[i] = kefuMsg.resp_sPhone_s[0];
                                IACTAgentInfo.wsExpand[i] = kefuMsg.resp_wsExpand_s[0];
                            }
                        }
                    }
                }
                int i;
                for (i = 0; i < mIACTAgentDataMsg.resp_nNum + 1; i++) {
                    if (i == 0) {
                        array_headarea_name[i] = "测试";
                    } else {
                        array_headarea_name[i] = IACTAccounts.sServiceNAME[i - 1] + "(" + mIACTAgentDataMsg.resp_sAgentName_s[i - 1] + ")";
                    }
                    ArrayList<IACTRecord> list = new ArrayList<IACTRecord>();
                    if (!mapRecord.containsKey(String.valueOf(i))) {
                        mapRecord.put(String.valueOf(i), list);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭Panel事件监听
     */
    @Override
    public void onPanelClosed(Panel panel)
    {
        // Closing the panel resets the unread count and brings back the arrow that reopens it.
        count_msg_menu = 0;
        iv_arrow.setVisibility(View.VISIBLE);
        iv_arrow.setImageResource(R.drawable.im_arrow_right);
    }

    /**
     * 打开Panel事件监听
     */
    @Override
    public void onPanelOpened(Panel panel)
    {
        // When records arrived while closed, badges are shown for the non-selected slots listed in
        // list_msgid. The selection then moves to flag_last_msg, whose header and list are
        // rendered. Both counters are cleared afterwards, so each opening handles a batch once.
        iv_arrow.setVisibility(View.GONE);
        if (count_msg_menu > 0)
        {
            for (int i = 1; i < list_holder.size(); i++)
            {
                if (i == flag_icon)
                {
                    list_holder.get(i).tv_msg_num.setVisibility(View.GONE);
                }
                else
                {
                    for (int j = 0; j < list_msgid.size(); j++)
                    {
                        if (i == list_msgid.get(j))
                        {
                            list_holder.get(i).tv_msg_num.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // flag_last_msg starts at 0, so records routed to no known slot make the placeholder
            // slot 0 the selection here.
            if (list_holder.get(flag_last_msg).isOnline)
            {
                if (flag_last_msg < RES_IMG_NUMBER)
                {
                    setContentHeadAreaData(array_headarea_name[flag_last_msg], array_iv_headicon_chat[flag_last_msg]);
                }
                else
                {
                    setContentHeadAreaData(array_headarea_name[flag_last_msg], array_iv_headicon_chat[calculateResMod(flag_last_msg)]);
                }
                tv_user_offline.setVisibility(View.GONE);
            }
            else
            {
                if (flag_last_msg < RES_IMG_NUMBER)
                {
                    setContentHeadAreaData(array_headarea_name[flag_last_msg], array_iv_headicon_chat_dis[flag_last_msg]);
                }
                else
                {
                    setContentHeadAreaData(array_headarea_name[flag_last_msg], array_iv_headicon_chat_dis[calculateResMod(flag_last_msg)]);
                }
                tv_user_offline.setVisibility(View.VISIBLE);
            }
            addListContent(mapRecord.get(String.valueOf(flag_last_msg)), SERVICE_COLOR);
            // Only flag_icon changes here. The pressed backgrounds set by the click handler are
            // not updated.
            flag_icon = flag_last_msg;
        }
        list_msgid.clear();
        count_msg_menu = 0;
    }

    /**
     * IM未读消息显示
     * 
     * 
     */

    public void addIMUnReadMsg()
    {
        // Posting defers the work to the handler's Looper. The runnable finds the handle of the
        // base_frame_menu frame and writes count_msg_menu into its badge, visible only when the
        // count is positive and the panel is closed.
        unreadMsgNumHandler.post(new Runnable()
        {
            @Override
            public void run()
            {

                ViewInfo menu_im = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
                if (menu_im != null)
                {
                    BaseFrameMenuHandle menuHandle = ((BaseFrameMenuHandle) menu_im.getHandle());
                    if (menuHandle != null && menuHandle.getTextIACTMsgUnReadNum() != null)
                    {
                        menuHandle.setTextIACTMsgUnReadNum(String.valueOf(count_msg_menu));
                        if (count_msg_menu > 0 && !mPanel.isOpen())
                        {
                            menuHandle.getTextIACTMsgUnReadNum().setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            menuHandle.getTextIACTMsgUnReadNum().setVisibility(View.GONE);
                        }
                        if (mPanel != null)
                        {
                            // MAIN_FLAG 7 toggles the panel once. Resetting flag_bunle to 0 keeps
                            // later badge updates from toggling it again.
                            if (flag_bunle == 7)
                            {
                                setIconVisible();
                                mPanel.setOpen(!mPanel.isOpen(), true);
                            }
                            flag_bunle = 0;
                        }
                    }
                }
            }
        });
    }

    /**
     * 按心跳间隔开启定时器，定时向服务端请求消息
     */
    protected void periodUpdateStatus()
    {
        // Cancelling first keeps at most one pending tick. The delay is wPingTime seconds minus 10
        // ms; a ping time of 30 gives 29990 ms.
        cancelUpdateStatus();
        getIactMsgHandler.postDelayed(getMsgRunnable, IACTAccounts.wPingTime * 1000 - 10);
    }

    /**
     * 释放定时器
     */
    private void cancelUpdateStatus()
    {
        // Removes only pending getMsgRunnable posts on the shared static handler; other callbacks
        // stay queued.
        getIactMsgHandler.removeCallbacks(getMsgRunnable);
    }

    /**
     * Each tick sends nNum identical heartbeat requests with empty service, agent and text, then
     * reschedules itself. With three agents that is three requests per interval. With nNum 0
     * nothing is sent, but the chain continues until cancelUpdateStatus runs.
     */
    private Runnable getMsgRunnable     = new Runnable()
                                        {
                                            public void run()
                                            {
                                                for (int i = 0; i < IACTAgentInfo.nNum; i++)
                                                {
                                                    request.reqIACTSend(mListNetListener, owner, null, CMDVERSION, TYPE_HEARTBEAT, "", "", USER_COLOR, "");
                                                }
                                                periodUpdateStatus();
                                            }
                                        };

    /**
     * 设置ICON控制VIEW的可见性
     */
    public void setIconVisible()
    {
        // Makes every slot's icon visible, including slot 0, whose view is not attached.
        if (list_holder != null && list_holder.size() > 0)
        {
            ViewHolder temp = null;
            for (int i = 0; i < list_holder.size(); i++)
            {
                temp = list_holder.get(i);
                temp.iv_icon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 删除动态添加的VIEW
     */
    public void removeIconViews()
    {
        // Closes the panel without animation, disables it and removes the icons. The arrow is
        // hidden so the panel cannot be reopened. list_holder keeps its stale entries until
        // addIconViews rebuilds it.
        mPanel.setOpen(false, false);
        mPanel.setEnabled(false);
        ll_icon_area.removeAllViews();
        iv_arrow.setVisibility(View.GONE);
    }

    /**
     * 清除ListView数据展示
     */
    public void clearListData()
    {
        // Resets selection to the first real slot, detaches the list adapter and drops all records
        // and pending badge ids. Clearing mapRecord removes its keys too, so a later agent-data
        // success recreates them.
        flag_icon = 1;
        mContentListView.setAdapter(null);
        if (mapRecord != null)
        {
            mapRecord.clear();
        }
        list_msgid.clear();
    }

    /**
     * 计算图片资源对RES_IMG_NUMBER取模的结果
     * 
     * @param i
     * @return
     */
    public int calculateResMod(int i)
    {
        // Maps any slot onto the six drawables; 7 gives 1 and 12 gives 0. Java's remainder keeps
        // the sign, so a negative slot would give a negative index.
        int result = i % RES_IMG_NUMBER;
        return result;
    }

    /**
     * Traced through the branches: an open panel closes only when temp equals id, an open panel
     * with different values stays open, and a closed panel opens. Every change is animated.
     */
    private void PanelHandle(int temp, int id)
    {
        if (mPanel.isOpen() && temp == id)
        {
            boolean flag = false;
            if (!mPanel.isOpen())
            {
                flag = true;
            }
            mPanel.setOpen(flag, true);
        }
        else if (mPanel.isOpen())
        {
            mPanel.setOpen(true, true);
        }
        else
        {
            boolean flag = false;
            if (!mPanel.isOpen())
            {
                flag = true;
            }
            mPanel.setOpen(flag, true);
        }
    }

    /**
     * Waits off the UI thread for the recognizer result and writes the text captured before launch
     * plus the recognised text back into the input.
     */
    private class VoiceResultTask extends AsyncTask<String, Integer, String>
    {
        /**
         * Captured in onPreExecute on the UI thread, because doInBackground must not read the
         * EditText.
         */
        private String str_editTextBefore;

        @Override
        protected void onPreExecute()
        {
            str_editTextBefore = et_message.getText().toString();
        }

        @Override
        protected String doInBackground(String... params)
        {
            // Any result for VALUE_VOICE_RECOGNIZER clears flag_isRunVoice and ends this loop.
            // Only a RESULT_OK result supplies recognised text.
            while (flag_isRunVoice)
            {
                // 如果返回结果不为null
                Object[] obj = CA.getActivity().getActivityResult();
                // The stored result is read as [request code, result code, data Intent]. Results
                // for other request codes are ignored and polling continues without any pause
                // between reads.
                if (obj != null)
                {
                    // 1.判断是否是语音识别的动作
                    if (obj[0].equals(VALUE_VOICE_RECOGNIZER))
                    {
                        // 判断识别结果是否成功
                        if (obj[1].equals(CA.getActivity().RESULT_OK))
                        {
                            // 将结果分开，并显示获取结果的集合
                            Intent data = (Intent) obj[2];
                            // The first entry of EXTRA_RESULTS becomes the recognised text.
                            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                            // 赋值语音识别的结果。
                            str_voiceResult = results.get(0);
                            flag_isRunVoice = false;
                        }
                        else
                        {
                            // A cancelled or failed recognition yields an empty string, so the
                            // input is restored to its pre-launch text.
                            str_voiceResult = "";
                            flag_isRunVoice = false;
                        }
                    }
                }
            }
            // 从界面获取输入框中的已经输入的内容
            String str_editText = str_editTextBefore;
            // 如果不为空的话，则与语音识别的结果一起放入EditText
            if (str_editText.length() > 0)
            {
                // 将输入框中已经输入的内容，与语音识别的结果都放入reString中
                String reString = str_editText + str_voiceResult;
                // return string 相当于 onPostExecute() 中的参数
                return reString;
            }
            else
            {
                // Empty prior text returns the recognised text alone. Otherwise the two are
                // concatenated with no separator: "hi " and "there" give "hi there".
                return str_voiceResult;
            }
        }

        // onPostExecute
        @Override
        protected void onPostExecute(String result)
        {
            // 将识别返回的结果数组，展示给用户查看（EditText）
            et_message.setText(result);
        }
    }
    /**
     * 表情
     */
    public void showBiaoQing()
    {
        // Reloads the expression list from BiaoQingParseConfig on each call and shows it in a grid
        // popup. A picked entry's phrase goes into et_message, which must be a BiaoQingEditText
        // for the cast to succeed.
        final List<BiaoQing> bqList = BiaoQingParseConfig.getBiaoQings(CA.getActivity());
        LayoutInflater mInflater = (LayoutInflater) CA.getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View convertView = mInflater.inflate(R.layout.iact_biaoqing_pop, null);
        
        GridView gv_biaoqing = (GridView) convertView.findViewById(R.id.gv_biaoqing);
        BiaoQingAdapter adapter = new BiaoQingAdapter(CA.getActivity());
        adapter.setList(bqList);
        gv_biaoqing.setAdapter(adapter);
        gv_biaoqing.requestFocus();
        // The key listener returns true for every key, so the grid consumes all key events. Only
        // the menu key acts, dismissing the popup when it is showing.
        gv_biaoqing.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                    if (popupWindowBiaoQing != null && popupWindowBiaoQing.isShowing()) {
                        popupWindowBiaoQing.dismiss();
                    }
                    break;
                }
                return true;
            }
        });

        // Reuses the used-words popup width and offsets, with the vertical offset increased by 10.
        popupWindowBiaoQing = new PopupWindow(convertView, Res.getDimen("im_usedwords_pop_width"), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindowBiaoQing.setFocusable(true);
        popupWindowBiaoQing.setOutsideTouchable(true);
        popupWindowBiaoQing.setBackgroundDrawable(Res.getDrawable("bgnull"));
        popupWindowBiaoQing.showAsDropDown(CA.getView("iv_biaoqing"), Res.getDimen("im_usedwords_xoff"), Res.getDimen("im_usedwords_yoff") + 10);
        // bqList is final so the click listener can index it. Each position maps to the same entry
        // the adapter displays, because both use this list.
        gv_biaoqing.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BiaoQing biaoQing = bqList.get(position);
                ((BiaoQingEditText)et_message).setBiaoQingText(biaoQing.getPhrase());
                if (popupWindowBiaoQing != null) {
                    popupWindowBiaoQing.dismiss();
                }
            }
        });

    }
    
}
