/*
 * Checks core framework behaviour inside the running app. Probe counts how often the framework
 * binds a handle and stops its timers, and records the context it was bound to. page builds a
 * two-level view tree that carries a Probe, so that swapping it into a frame can be observed. The
 * tests then check three more things: reply delivery happens only when the main looper runs, and
 * resources can be looked up by name.
 */
package com.fennovik.androidpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.android.base.ViewInfoMgrProxy;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.HQServices;

import org.junit.Test;

/**
 * The framework rules every screen rests on, in the running app: swapping a sub-tree into a frame
 * and binding it, re-binding it, replies reaching their listener on the UI thread, Res by name.
 */
public class FrameworkRulesTest extends AppTestBase {

	/** A handle that records how the framework drives it. */
	static class Probe extends ADefaultViewHandle {
		/**
		 * Counts onBind calls: one after the first swap into a frame, and one more on each
		 * re-bind.
		 */
		int binds;
		int stops;
		IContext boundTo;

		@Override
		public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
			super.onBind(context, bundle, viewInfo);
			binds++;
			boundTo = context;
		}

		@Override
		public void stopTimers() {
			// The super call comes first, so the framework's own timer shutdown still runs; stops
			// only counts calls.
			super.stopTimers();
			stops++;
		}
	}

	private static ViewInfo page(Probe probe, String layout) {
		// The root fills base_frame_content with dialog_template. The child, which holds the
		// probe, fills dialog_frame_content inside it with the given layout.
		ViewInfo tree = ViewInfo.newViewInfoXML("probe", "dialog_template", "base_frame_content");
		ViewInfo child = ViewInfo.newViewInfoXML("probe_child", layout, "dialog_frame_content");
		child.setHandle(probe);
		tree.addChild(child);
		return tree;
	}

	@Test
	public void replacingAFrameBindsTheNewTreeAndStopsTheOldOne() throws Exception {
		launchToHome();
		AViewInfoMgr mgr = ViewInfoMgrProxy.getInstance().getViewInfoMgr();
		Probe a = new Probe();
		Probe b = new Probe();
		mgr.putViewInfo("PROBE_A", page(a, "dialog_site_set"));
		mgr.putViewInfo("PROBE_B", page(b, "dialog_site_set"));
		Bundle bundle = new Bundle();

		ViewGuide.replaceViewToOther("base_frame_content", "PROBE_A", bundle);
		assertEquals(1, a.binds);
		assertSame(CA.getActivity(), a.boundTo);
		ViewInfo root = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		// Looking up the frame from the activity's root node finds the probe's child, so the
		// registered tree is now part of the shown hierarchy.
		assertSame(a, AViewInfoMgr.getViewInfoByFrameName(root, "dialog_frame_content").getHandle());
		assertTrue(CA.getView("lv_site_set") instanceof ListView);

		// Re-binding the same frame calls onBind on the same handle again, without building a new
		// tree.
		ViewGuide.reBindView("base_frame_content", bundle);
		assertEquals(2, a.binds);

		ViewGuide.replaceViewToOther("base_frame_content", "PROBE_B", bundle);
		// Swapping PROBE_B in calls stopTimers once on the handle it displaces.
		assertEquals(1, a.stops);
		assertEquals(1, b.binds);
		assertSame(b, AViewInfoMgr.getViewInfoByFrameName(root, "dialog_frame_content").getHandle());
	}

	@Test
	public void aReplyReachesItsListenerOnTheUiThreadOnly() throws Exception {
		launchToHome();
		Thread[] ranOn = new Thread[1];
		HQPXMsg sent = HQServices.hq_px((short) 3, (short) 1, (byte) 8, (byte) 1, (short) 0, (short) 4, "",
				new BaseNetReceiveListener() {
					@Override
					public void onSuccess(ANetMsg msg) {
						ranOn[0] = Thread.currentThread();
					}
				}, EMsgQueueType.foreground, EMsgLevel.normal, "hq_px", 0, null, null);
		// This waits 300 ms of real time without idling the main looper. ranOn staying null shows
		// the listener does not run on the sender thread.
		Thread.sleep(300);
		assertNull(ranOn[0]);
		waitUntil(() -> ranOn[0] != null);
		assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
		// The reply fills the same message object that hq_px returned.
		assertEquals(4, sent.resp_wCount);
	}

	@Test
	public void resourcesAreReadByName() {
		launch();
		assertEquals("1.0", Res.getString("about_txt_version"));
		// An unknown name yields null rather than an exception.
		assertNull(Res.getString("no_such_string"));
		assertEquals(1, Res.getDimen("hasGGT"));
		assertEquals(340, Res.getDimen("dialog_siteset_width"));
		assertEquals(1, Res.getIntArray("keep_servers")[0]);
		assertNotNull(Res.getStringArray("jyZJLSQuery"));
		assertEquals(0xFF0D2B52, Res.getColor("first_bg"));
		assertNotNull(Res.getDrawable("save_on"));
		// IDs resolved by name are nonzero, so the names exist in the app's resources.
		assertTrue(Res.getID("lv_site_set") != 0);
		assertTrue(Res.getLayoutID("appfirst") != 0);
	}
}
