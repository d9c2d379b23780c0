/*
 * Supplies the framework's three startup hooks, each plugging concrete implementations into global
 * proxy singletons. InitApplication runs initAtApplicationStart from Application.onCreate for
 * application-wide logging, network and message plumbing. The other two hooks take the first
 * activity and a view info manager and set up the parts that need them: APN engine, content size,
 * server lists, view manager and net timer.
 */
package com.fennovik.androidpad;

import android.app.Application;
import android.os.Handler;

import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.AndroidSystemInfo;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.ContentFrameSizeProxy;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.NetProgressBarShowerProxy;
import com.fennovik.commons.android.base.ServiceContextWrapperProxy;
import com.fennovik.commons.android.base.ViewInfoMgrProxy;
import com.fennovik.commons.android.base.handler.OriginalThreadHandlerMgr;
import com.fennovik.commons.android.base.init.IFormworkInit;
import com.fennovik.commons.android.base.log.BaseLogger;
import com.fennovik.commons.android.base.net.BaseNetMsgMessenger;
import com.fennovik.commons.android.base.net.BaseNetMsgReSendReceiver;
import com.fennovik.commons.android.base.net.BaseNetProxyInfoFactory;
import com.fennovik.commons.android.base.net.apn.APNEngine;
import com.fennovik.commons.android.base.timer.NetTimerRunner;
import com.fennovik.commons.log.LogLevelProxy;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.NetMsgCoderInit;
import com.fennovik.commons.netformwork.NetMsgMessengerProxy;
import com.fennovik.commons.netformwork.proxy.NetProxyInfoProxy;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.NetMsgReceiverProxy;
import com.fennovik.commons.netformwork.sender.NetMsgSendersProxy;
import com.fennovik.commons.netformwork.timer.NetTimerRunnerProxy;
import com.fennovik.commons.netfwk.singlesender.queue.DefaultNetMsgQueuesImpl;
import com.fennovik.commons.netfwk.singlesender.sender.DefaultNetMsgSendersImpl;

public class FormworkInit implements IFormworkInit {
    private Logger log = Logger.getLogger();

    @Override
    public void initAtApplicationStart(Application application) {
        // The application is stored and SysConfig initialised first because the log level set next
        // reads SysConfig.loglevel.
        CA.setApplication(application);
        SysConfig.init();
        
        LogLevelProxy.getInstance().setLevel(SysConfig.loglevel);
        Logger.setLogger(new BaseLogger());
        AndroidSystemInfo.init(application);
        
        NetProxyInfoProxy.getInstance().setNetProxyInfoFactory(new BaseNetProxyInfoFactory()); // 设置网络代理信息工厂
        ServiceContextWrapperProxy.getInstance().setServiceContextWrapper(application); //设置服务上下文包装类对象
        NetMsgMessengerProxy.getInstance().setNetMsgMessenger(new BaseNetMsgMessenger()); //设置消息发送器
        NetMsgReceiverProxy.getInstance().setReceiver(new BaseNetMsgReSendReceiver());   //设置消息接收器
        // new Handler() binds to the Looper of the calling thread; called from
        // Application.onCreate that is the main thread, whose looper JYTimer later posts UI work
        // to.
        OriginalThreadHandlerMgr.getInstance().setHandler(new Handler()); // 设置与主线程Handler绑定的Handler对象
        NetMsgCoderInit.init(); // 初始化网络协议消息编码与解码器
        
        /**
         * 消息收发
         */
        NetMsgQueuesProxy.getInstance().setQueues(new DefaultNetMsgQueuesImpl()); // 设置消息队列接口
        // Queues and senders are installed after the coder init, completing the send path before
        // any activity starts.
        NetMsgSendersProxy.getInstance().setSenders(new DefaultNetMsgSendersImpl());//设置内容发送接口
        
        boolean isShowExitDialog = true;
        // Turns on the exit confirmation dialog for the whole app through a static flag.
        Dialogs.isShowExitDialog = isShowExitDialog;
    }

    @Override
    public void initAtFirstActivityStart(BaseActivity activity) {
    	APNEngine.buildAPNEngine(activity); // 构建APN引擎
        ContentFrameSizeProxy.getInstance().setContentFrameSize(new ContentFrameSize());
        // The activity is stored before the server lists load so later activity-based lookups find
        // it.
        CA.setActivity(activity); // 初始化基于Activity对象的信息（主要是在基于Activity中的Handler中使用）
        
        // Order matters here: the config call seeds SysConfig defaults only when no URL list is
        // stored, then the sys file call loads a stored list and restores the saved default.
        AuthServerInfoUtils.getServerInfoFromConfig();
        AuthServerInfoUtils.getServerInfoFromSysFile();
    }

    @Override
    public void initAtFirstViewInfo(AViewInfoMgr aViewInfoMgr) {
    	AViewInfoMgr mgr;
    	// A null manager from the caller falls back to this package's ViewInfoMgr.
    	if (aViewInfoMgr == null) {
    		mgr = new ViewInfoMgr();// 初始化ViewInfoMgr实现类
        } else {
        	mgr = aViewInfoMgr;
        }
    	ViewInfoMgrProxy.getInstance().setViewInfoMgr(mgr);// 设置ViewInfoMgr实现类对象
        NetProgressBarShowerProxy.getInstance().setNetProgressBarShower(new NetProgressBarShower());// 显示网络交互进度条
    	// The runner is installed before run() so the proxy has an instance to start.
    	NetTimerRunnerProxy.getInstance().setRunner(new NetTimerRunner());
    	NetTimerRunnerProxy.getInstance().run();// 启动内部定时器
    }
}
