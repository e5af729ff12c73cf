/*
 * Packs a numeric kind and two untyped references so that one Runnable class can carry many
 * different deferred actions to an executor, handler or thread. Each constructor fixes kind from
 * its argument types and stores its two arguments in target and payload. run() switches on kind,
 * casts both fields back to the types that constructor accepted, and performs the matching step.
 * Because those casts depend on the pairing each constructor chose, adding a kind needs both a
 * constructor and a case whose casts match it. Case 17 hands off to attachAdView(), which places
 * an ad choices view and then a media or image view into the host's view tree.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.n7;
import com.google.android.gms.internal.ads.q0_2;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.z4_2;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import l5.s0_2;

import x3.au1;
import x3.av;
import x3.b40;
import x3.b7_2;
import x3.cp0;
import x3.d30;
import x3.dl0;
import x3.dq;
import x3.dv;
import x3.dy1;
import x3.ev;
import x3.f9;
import x3.fa1;
import x3.ft1;
import x3.fv;
import x3.hq;
import x3.ia;
import x3.iv;
import x3.iv1;
import x3.j40;
import x3.jt;
import x3.jv;
import x3.kc0;
import x3.mb0;
import x3.mv;
import x3.n8;
import x3.no;
import x3.nv0;
import x3.o5_2;
import x3.o70;
import x3.ol0;
import x3.oq;
import x3.pw;
import x3.qj0;
import x3.r40;
import x3.r9;
import x3.rp0;
import x3.v4_2;
import x3.wc;
import x3.xc;
import x3.y01;
import x3.yj;
import x3.yw1;
import x3.zk;
import x3.zw1;

/**
 * Runs one of several deferred tasks; the task is selected by {@code kind}.
 */
public final class AdRunnable implements Runnable {
    /**
     * Selects the branch in run(). Only the constructors set it, using the values 1 to 26, and
     * kind 26 reaches the default branch.
     */
    public final int kind;
    /**
     * Untyped holders for the two constructor arguments. Which type each holds depends on kind,
     * and run() casts them back, so a mismatched pair would fail with ClassCastException when run.
     */
    public final Object target;
    public final Object payload;

    /**
     * Kind 5 keeps the qj0 in payload and the string in target. The kind 6 constructor below puts
     * its qj0 in target instead, and run() reads each one accordingly.
     */
    public AdRunnable(qj0 payload, String target) {
        this.kind = 5;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(qj0 target, f9 payload) {
        this.kind = 6;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(com.google.android.gms.internal.ads.d_2 payload, o5_2 target) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(wc target, IOException payload) {
        this.kind = 7;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(com.google.android.gms.internal.ads.g_2 payload, b7_2 target) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(d1.a_2 target, String payload) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(d1.a_2 target, ia payload) {
        this.kind = 9;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(g0_2 payload, c3.c_2 target) {
        this.kind = 10;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(v0_2 payload, String target) {
        this.kind = 11;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(w0_2 payload, mv target) {
        this.kind = 12;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(nv0 payload, dv target) {
        this.kind = 13;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(nv0 target, v2.a_2 payload) {
        this.kind = 14;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(r40 payload, String target) {
        this.kind = 15;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(kc0 payload, Runnable target) {
        this.kind = 16;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(dl0 payload, ol0 target) {
        this.kind = 17;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(cp0 payload, String target) {
        this.kind = 18;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(rp0 payload, y1_2 target) {
        this.kind = 19;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(y01 payload, yj target) {
        this.kind = 20;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(i1_2 payload, yj target) {
        this.kind = 21;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(au1 payload, iv1 target) {
        this.kind = 22;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(yw1 payload, dy1 target) {
        this.kind = 23;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(e4.g_2 payload, Callable target) {
        this.kind = 24;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(l5.m_2 payload, AssetPackState target) {
        this.kind = 25;
        this.target = target;
        this.payload = payload;
    }

    public AdRunnable(s0_2 payload, Intent target) {
        this.kind = 26;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The arguments are stored crossed: the fa1 goes into target and the f3.m_2 into payload,
     * which is the layout that case 1 of run() casts back.
     */
    public AdRunnable(f3.m_2 target, fa1 payload) {
        this.kind = 1;
        this.target = payload;
        this.payload = target;
    }

    public AdRunnable(com.google.android.gms.ads.internal.util.g_2 target, Context payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case ends with its own return or throw, so no case falls through to the next.
        switch (this.kind) {
            case 0:
                BillingClientImpl client = (BillingClientImpl) this.payload;
                BillingResult result = (BillingResult) this.target;
                ((ResultHandler) client.serviceConnection.handler).callback.deliver(result, null);
                return;
            // Asks d3.m_2.B.m whether the request's a, d and e pass b(). If so, an f3.e_2 built
            // from the request and 2 is handed to the executor; otherwise c() is called directly
            // on the same three values.
            case 1:
                f3.m_2 request = (f3.m_2) this.payload;
                fa1 executor = (fa1) this.target;
                Objects.requireNonNull(request);
                d3.m_2 instance = d3.m_2.B;
                if (instance.m.b(request.a, request.d, request.e)) {
                    executor.execute(new f3.e_2(request, 2));
                    return;
                } else {
                    instance.m.c(request.a, request.d, request.e);
                    return;
                }
            case 2:
                // Holds d_4 across the whole update so that threads waiting on that monitor see e
                // already set when notifyAll wakes them.
                synchronized (((com.google.android.gms.ads.internal.util.g_2) this.target).d_4) {
                    com.google.android.gms.ads.internal.util.g_2 util = (com.google.android.gms.ads.internal.util.g_2) this.target;
                    String userAgentString;
                    // Constructing a WebView can throw, so any Throwable falls back to the string
                    // from g_2.K().
                    try {
                        userAgentString = new WebView((Context) this.payload).getSettings().getUserAgentString();
                    } catch (Throwable th) {
                        userAgentString = com.google.android.gms.ads.internal.util.g_2.K();
                    }
                    util.e = userAgentString;
                    ((com.google.android.gms.ads.internal.util.g_2) this.target).d_4.notifyAll();
                }
                return;
            case 3:
                com.google.android.gms.internal.ads.d_2 period = (com.google.android.gms.internal.ads.d_2) this.payload;
                o5_2 seekMap = (o5_2) this.target;
                // When v is non-null, the stored seek map is replaced by a new v4_2 built from the
                // sentinel -9223372036854775807 and 0, while D still takes seekMap's own d().
                period.C = period.v == null ? seekMap : new v4_2(-9223372036854775807L, 0L);
                period.D = seekMap.d();
                boolean durationUnknown = false;
                // Example: J of -1 with d() returning -9223372036854775807 sets E true and F to 7.
                // Any other combination leaves E false and F at 1.
                if (period.J == -1 && seekMap.d() == -9223372036854775807L) {
                    durationUnknown = true;
                }
                period.E = durationUnknown;
                period.F = durationUnknown ? 7 : 1;
                period.m.f(period.D, seekMap.zza(), period.E);
                // k() runs only while z is false; m.f has already been called in either case.
                if (period.z) {
                    return;
                }
                period.k();
                return;
            case 4:
                com.google.android.gms.internal.ads.g_2 source = (com.google.android.gms.internal.ads.g_2) this.payload;
                int value;
                // Reads k under the j lock so it is taken as one consistent value, then calls a()
                // after the lock is released so the callback does not run while j is held.
                synchronized (source.j) {
                    value = source.k;
                }
                ((b7_2) this.target).a(value);
                return;
            case 5:
                ((n8) ((qj0) this.payload).j).n((String) this.target);
                return;
            case 6:
                qj0 holder = (qj0) this.target;
                r9 listener = (r9) holder.j;
                d2_2 mediaPathResolver = (d2_2) listener;
                f9 format = (f9) this.payload;
                // s.get() can yield null, so the event needs flag no.e1 on and both avVar and the
                // format non-null; otherwise nothing is sent.
                av avVar = (j40) mediaPathResolver.s.get();
                if (zk.d.c.a(no.e1).booleanValue() && avVar != null && format != null) {
                    // Reports the format's l, m and j under the keys audioMime, audioSampleMime
                    // and audioCodec.
                    HashMap hashMap = new HashMap();
                    hashMap.put("audioMime", format.l);
                    hashMap.put("audioSampleMime", format.m);
                    hashMap.put("audioCodec", format.j);
                    avVar.t("onMetadataEvent", hashMap);
                    return;
                }
                return;
            case 7:
                xc loadListener = ((wc) this.target).l;
                IOException exception = (IOException) this.payload;
                d2_2 mediaPathResolver2 = (d2_2) loadListener;
                b40 eventListener = mediaPathResolver2.t;
                // With no listener in t the exception is dropped. Otherwise o.k picks between a()
                // with onLoadException and c() with onLoadError.
                if (eventListener != null) {
                    if (mediaPathResolver2.o.k) {
                        eventListener.a("onLoadException", exception);
                        return;
                    } else {
                        eventListener.c("onLoadError", exception);
                        return;
                    }
                }
                return;
            case 8:
                return;
            case 9:
                synchronized (((ia) this.payload)) {
                }
                return;
            case 10:
                g0_2 loadResult = (g0_2) this.payload;
                c3.c_2 callback = (c3.c_2) this.target;
                callback.a(loadResult.g);
                return;
            case 11:
                ((v0_2) this.payload).h.loadData((String) this.target, "text/html", "UTF-8");
                return;
            case 12:
                w0_2 factory = (w0_2) this.payload;
                mv engineCallback = (mv) this.target;
                Objects.requireNonNull(factory);
                v0_2 engine;
                // A creation failure is logged, reported through k1_2 under the
                // SdkJavascriptFactory.loadJavascriptEngine label, and ends with x() on the
                // callback, so nothing below runs without an engine.
                try {
                    Context context = factory.b;
                    d30 settings = factory.d;
                    engine = new v0_2(context, settings);
                } catch (Throwable th2) {
                    x0.g_2.k("Error creating webview.", th2);
                    u1_2 reporterSource = d3.m_2.B.g;
                    k1_2.d(reporterSource.e, reporterSource.f).a(th2, "SdkJavascriptFactory.loadJavascriptEngine");
                    engineCallback.x();
                    return;
                }
                // The i1_2 is wrapped in an mb0 and set as o on the engine's client, so it is
                // attached before any content is queued below.
                i1_2 readyCallback = new i1_2(factory, engineCallback, engine);
                o70 client = engine.h.V0();
                mb0 pageLoadListener = new mb0(readyCallback);
                ((i2_2) client).o = pageLoadListener;
                jv loadedHandler = new jv(factory, engineCallback, engine);
                // Routes the /jsLoaded path to jv through an fv bound to the engine.
                engine.h.j0("/jsLoaded", new fv(engine, loadedHandler));
                // The holder has to exist before the reload jv that takes it, so its i is filled
                // in afterwards, which leaves the two referring to each other.
                androidx.lifecycle.q_2 reloadHolder = new androidx.lifecycle.q_2(5);
                jv reloadHandler = new jv(factory, engine, reloadHolder);
                reloadHolder.i = reloadHandler;
                engine.h.j0("/requestReload", new fv(engine, reloadHandler));
                // The .js test comes first, so text that starts with <html> still takes this
                // branch if it ends in .js. Example: lib.js becomes a minimal HTML page whose head
                // holds a script tag with src lib.js, loaded through a kind 11 AdRunnable.
                if (factory.c.endsWith(".js")) {
                    String scriptUrl = factory.c;
                    v0_2.b(new AdRunnable(engine, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", scriptUrl)));
                } else if (factory.c.startsWith("<html>")) {
                    String html = factory.c;
                    v0_2.b(new HttpRequest(engine, html));
                } else {
                    String url = factory.c;
                    v0_2.b(new ev(engine, url, 1));
                }
                // Schedules iv with 1 on g_2.i after 60000 ms (60 seconds), whichever content
                // branch was taken.
                com.google.android.gms.ads.internal.util.g_2.i.postDelayed(new iv(factory, engineCallback, engine, 1), 60000L);
                return;
            case 13:
                dv handler = (dv) this.target;
                // Registers jt.o for /result before k() is called on the handler.
                handler.x("/result", jt.o);
                handler.k();
                return;
            case 14:
                // A RemoteException from c0 is logged and swallowed.
                try {
                    ((pw) ((nv0) this.target).i).c0(d.p_2.f((v2.a_2) this.payload));
                    return;
                } catch (RemoteException e) {
                    x0.g_2.p("#007 Could not call remote method.", e);
                    return;
                }
            case 15:
                a2_2 loadErrorHandlingPolicy = ((r40) this.payload).m;
                String message = (String) this.target;
                // Does nothing when m is null.
                if (loadErrorHandlingPolicy != null) {
                    ((b2_2) loadErrorHandlingPolicy).h("ExoPlayerAdapter error", message);
                    return;
                }
                return;
            case 16:
                try {
                    // If o2 accepts the target wrapped in v3.b_2, the work is done. A false return
                    // or a RemoteException falls back to running the target on this thread.
                    if (((kc0) this.payload).i.o2(new v3.b_2(this.target))) {
                        return;
                    }
                } catch (RemoteException e) {
                }
                ((Runnable) this.target).run();
                return;
            case 17:
                attachAdView();
                return;
            case 18:
                cp0 owner = (cp0) this.payload;
                String text = (String) this.target;
                owner.c.f(text);
                return;
            case 19:
                ((rp0) this.payload).i.execute(new HttpRequest((rp0) this.payload, (y1_2) this.target));
                return;
            // Kinds 20 and 21 both pass the yj to k() on a field reached through the payload's k.
            case 20:
                ((q4_2) ((y01) this.payload).k).d.k((yj) this.target);
                return;
            case 21:
                ((z4_2) ((i1_2) this.payload).k).e.k((yj) this.target);
                return;
            case 22:
                iv1 playerMessage = (iv1) this.target;
                try {
                    // An ft1 from delivery is logged under ExoPlayerImplInternal and rethrown
                    // wrapped in a RuntimeException, so the thread running this sees the failure.
                    au1.I(playerMessage);
                    return;
                } catch (ft1 e) {
                    com.google.android.gms.internal.ads.j_2.f("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 23:
                yw1 dispatcher = (yw1) this.payload;
                dy1 delivered = (dy1) this.target;
                Objects.requireNonNull(dispatcher);
                // Briefly takes the message's monitor before delivering it.
                synchronized (delivered) {
                }
                // Delivery to e() on dispatcher.b happens after the monitor is released.
                zw1 receiver = (zw1) dispatcher.b;
                receiver.e(delivered);
                return;
            case 24:
                // The result of call() goes to d(). Any Exception, whether from call() or from d()
                // itself, goes to c(); Throwables that are not Exceptions are not caught.
                try {
                    ((e4.g_2) this.payload).d(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    ((e4.g_2) this.payload).c(e);
                    return;
                }
            case 25:
                ((l5.m_2) this.payload).c((AssetPackState) this.target);
                return;
            default:
                // Reached by kind 26; passes c and the intent to b.a().
                s0_2 intentOwner = (s0_2) this.payload;
                intentOwner.b.a(intentOwner.c, (Intent) this.target);
                return;
        }
    }

    /**
     * Runs the kind 17 work. It picks a container among the host's asset views and places an ad
     * choices view there, or in a full-size wrapper. It then fills the first asset ViewGroup found
     * with media or a fallback main image.
     */
    private final void attachAdView() {
        dl0 dl0Var = (dl0) this.payload;
        ol0 ol0Var = (ol0) this.target;
        View view = null;
        // A container is searched for only when c.d() or c.b() is true. Id 1098 is tried before
        // 3011 and the first ViewGroup wins, so a view under 1098 that is not a group is skipped.
        if (dl0Var.c.d() || dl0Var.c.b()) {
            for (String str : new String[]{"1098", "3011"}) {
                View candidate = ol0Var.e4(str);
                if (candidate != null && (candidate instanceof ViewGroup)) {
                    view = candidate;
                    break;
                }
            }
        }
        // viewGroup stays null when no container is found, which later selects the wrapper path
        // and the layout rules from dl0.b.
        ViewGroup viewGroup = (ViewGroup) view;
        Context context = ol0Var.C1().getContext();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        View existingView;
        // The d field of d is read under the d lock, and an existing view there is reused.
        synchronized (dl0Var.d) {
            existingView = dl0Var.d.d;
        }
        if (existingView != null) {
            synchronized (dl0Var.d) {
                view = dl0Var.d.d;
            }
            hq adChoicesInfo = dl0Var.i;
            // The layout params from hq's l are applied only when no container was found.
            if (adChoicesInfo != null && viewGroup == null) {
                dl0.b(layoutParams, adChoicesInfo.l);
                view.setLayoutParams(layoutParams);
            }
        } else if (!(dl0Var.d.v() instanceof dq)) {
            view = null;
        } else {
            dq adChoices = (dq) dl0Var.d.v();
            if (viewGroup == null) {
                dl0.b(layoutParams, adChoices.o);
            }
            view = new q0_2(context, adChoices, layoutParams);
            view.setContentDescription(zk.d.c.a(no.W1));
        }
        if (view != null) {
            // A view still attached elsewhere is detached first, since Android rejects adding a
            // view that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A found container is emptied so the view becomes its only child. Otherwise the view
            // goes inside an a3.h_2 that fills its parent, and that wrapper is added to s1() only
            // if s1() is non-null.
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                viewGroup.addView(view);
            } else {
                a3.h_2 wrapper = new a3.h_2(ol0Var.C1().getContext());
                wrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                wrapper.addView(view);
                FrameLayout container = ol0Var.s1();
                if (container != null) {
                    container.addView(wrapper);
                }
            }
            // K1 receives n(), the placed view and true, including when s1() was null and the
            // wrapper was not attached.
            ol0Var.K1(ol0Var.n(), view, true);
        }
        // Scans the ids in e3_2.u in order. The first one whose view is a ViewGroup becomes the
        // media container, and viewGroup2 stays null if none is.
        n7 assetViewIds = (n7) e3_2.u;
        int count = assetViewIds.k;
        ViewGroup viewGroup2 = null;
        for (int index = 0; index < count; index++) {
            View assetView = ol0Var.e4((String) assetViewIds.get(index));
            if (assetView instanceof ViewGroup) {
                viewGroup2 = (ViewGroup) assetView;
                break;
            }
        }
        // The HttpRequest is queued on executor h even when no media container was found.
        dl0Var.h.execute(new HttpRequest(dl0Var, viewGroup2));
        if (viewGroup2 != null) {
            // If c() with true accepts the group, k()'s view fills it; when k() is null, nothing
            // is placed.
            if (dl0Var.c(viewGroup2, true)) {
                if (dl0Var.d.k() != null) {
                    dl0Var.d.k().n0(new m0_2(ol0Var, viewGroup2));
                    return;
                }
                return;
            } else if (zk.d.c.a(no.Y5).booleanValue() && dl0Var.c(viewGroup2, false)) {
                h2_2 mediaView;
                synchronized (dl0Var.d) {
                    mediaView = dl0Var.d.j;
                }
                if (mediaView != null) {
                    h2_2 currentMediaView;
                    synchronized (dl0Var.d) {
                        currentMediaView = dl0Var.d.j;
                    }
                    currentMediaView.n0(new m0_2(ol0Var, viewGroup2));
                    return;
                }
                return;
            } else {
                // Fallback: the group is cleared and then filled with the main image only if a
                // context, an oq, its wrapper and the drawable can all be obtained. Each missing
                // step returns early and leaves the group empty.
                viewGroup2.removeAllViews();
                View rootView = ol0Var.C1();
                Context context2 = rootView != null ? rootView.getContext() : null;
                if (context2 == null) {
                    return;
                }
                oq oqVar = dl0Var.j.a();
                if (oqVar == null) {
                    return;
                }
                try {
                    v3.a_2 imageWrapper = oqVar.f();
                    if (imageWrapper == null) {
                        return;
                    }
                    Drawable drawable = (Drawable) v3.b_2.s1(imageWrapper);
                    if (drawable == null) {
                        return;
                    }
                    ImageView imageView = new ImageView(context2);
                    imageView.setImageDrawable(drawable);
                    v3.a_2 scaleTypeWrapper = ol0Var.q();
                    if (scaleTypeWrapper != null) {
                        // The host's scale type from q() is used only when flag U3 is on.
                        // Otherwise, or when q() gives null, CENTER_INSIDE is used.
                        if (zk.d.c.a(no.U3).booleanValue()) {
                            imageView.setScaleType((ImageView.ScaleType) v3.b_2.s1(scaleTypeWrapper));
                        } else {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    viewGroup2.addView(imageView);
                    return;
                } catch (RemoteException e) {
                    x0.g_2.m("Could not get main image drawable");
                    return;
                }
            }
        }
    }
}
