/*
 * Holds five untyped slots whose contents depend on kind. Each constructor picks a kind and fills
 * the slots with its own objects, and the methods that read slots cast them back to the types one
 * particular kind stored, so each works only on that kind. buildBaseMap, buildInfoMap and getMap
 * read the kind 7 slots to assemble string-keyed maps, while getMap returns the stored TreeMap for
 * kind 1 instead. readFileBytes serves kind 5 by reading its File once and caching the bytes in
 * quinary. j branches on kind: it runs the kind 4 objects through a chain of calls, or it forwards
 * the view to the or1 in tertiary.
 */
package app.binding;

import android.content.Context;
import android.media.MediaFormat;
import android.net.NetworkCapabilities;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.c4_2;
import com.google.android.gms.internal.ads.y1_2;

import d3.d_2;
import e4.g_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.interfaces.ECPrivateKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import x3.ar1;
import x3.c11;
import x3.e90;
import x3.f61;
import x3.fu1;
import x3.hj0;
import x3.hr1;
import x3.j11;
import x3.l90;
import x3.m90;
import x3.mt0;
import x3.nv0;
import x3.or1;
import x3.pc0;
import x3.ps1;
import x3.qv0;
import x3.rn0;
import x3.ta1;
import x3.up1;
import x3.wk;
import x3.x51;
import x3.xh1;
import x3.y01;
import x3.yi0;
import x3.yy1;
import x3.zb;

// The kind field selects which of the constructors built this instance.
public final class TaskWrapper implements d_2, ta1 {
    /**
     * Set once per constructor to 0, 1, 3, 4, 5, 6, 7 or 8; it decides what the five slots hold
     * and which branch getMap and j take.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    /**
     * Expects the kind 7 layout: x51 in primary, wk in secondary, hr1 in quaternary. The up1 comes
     * from zza() on the f field unless override.b() returns true, in which case override.a() is
     * used.
     */
    public Map<String, Object> buildBaseMap() {
            final Map<String, Object> map = new HashMap();
            final wk config = (wk) this.secondary;
            final g_2 override = (g_2)((wk)config).h;
            up1 info = ((f61)((wk)config).f).zza();
            if (override.b() != false) {
                info = (up1)override.a();
            }
            map.put("v", ((x51)this.primary).a());
            map.put("gms", ((x51)this.primary).c());
            map.put("int", info.k0());
            map.put("up", ((hr1)this.quaternary).a);
            // A new Throwable records the call stack at the moment the map is built.
            map.put("t", new Throwable());
            return map;
    }
    /**
     * Extends the base map using the other field pair on wk, g and e, chosen by the same rule that
     * override.a() wins when override.b() is true.
     */
    public Map<String, Object> buildInfoMap() {
        final Map<String, Object> buildInfoMap = this.buildBaseMap();
        final wk config = (wk) this.secondary;
        final g_2 override = (g_2)((wk)config).g;
        up1 info = ((f61)((wk)config).e).zza();
        if (override.b() != false) {
            info = (up1)override.a();
        }
        buildInfoMap.put("gai", ((x51)this.primary).b());
        buildInfoMap.put("did", info.l0());
        // Stores c0() minus one, so a value of 1 is recorded as 0.
        buildInfoMap.put("dst", info.c0() - 1);
        buildInfoMap.put("doo", info.m0());
        final ar1 network = (ar1)this.quinary;
        if (network != null) {
            final Class<ar1> clazz = ar1.class;
            long networkType;
            synchronized (clazz) {
                final NetworkCapabilities capabilities = network.a;
                final long transport;
                if (capabilities != null) {
                    // Checks follow the NetworkCapabilities transport constants: VPN (4) gives 2,
                    // Wi-Fi (1) gives 1 and cellular (0) gives 0. Anything else, or no
                    // capabilities at all, gives -1. VPN is tested first, so a VPN over Wi-Fi
                    // records 2, and "nt" is left out when quinary is null.
                    if (capabilities.hasTransport(4)) {
                        transport = 2L;
                    }
                    else if (network.a.hasTransport(1)) {
                        transport = 1L;
                    }
                    else if (network.a.hasTransport(0)) {
                        transport = 0L;
                    }
                    else {
                        transport = -1L;
                    }
                }
                else {
                    transport = -1L;
                }
                networkType = transport;
            }
            buildInfoMap.put("nt", networkType);
        }
        return buildInfoMap;
    }
    /**
     * Kind 1 returns its own TreeMap directly, not a copy, so callers can change it. Every other
     * kind is treated as kind 7 and gets the base map plus "lts".
     */
    public Map getMap() {
        switch (this.kind) {
            case 1: return (Map) this.tertiary;
            default: {
                final Map<String, Object> buildBaseMap = this.buildBaseMap();
                buildBaseMap.put("lts", ((or1)this.tertiary).c());
                return buildBaseMap;
            }
        }
    }
    /**
     * Reads the File in quaternary, which is the second File argument of the kind 5 constructor,
     * only while the quinary cache is empty.
     */
    public final byte[] readFileBytes() {
        if (this.quinary == null) {
            final File file = (File) this.quaternary;
            FileInputStream obj = null;
            byte[] c = null;
            try {
                obj = new FileInputStream(file);
                c = xh1.A(obj).C();
            }
            catch (IOException ignored) {}
            finally {
                if (obj != null) {
                    try {
                        obj.close();
                    }
                    catch (IOException ignoredClose) {
                    }
                }
            }
            // After an IOException the cache stays null, so this call returns null and the next
            // one tries the read again.
            this.quinary = c;
        }
        if (this.quinary == null) {
            return null;
        }
        final byte[] b = (byte[])this.quinary;
        // Hands out a copy so callers cannot alter the cached array.
        return (byte[]) Arrays.copyOf(b, b.length);
    }
    /**
     * Kind 4 ignores the view. Every other kind passes it to the or1 in tertiary, which only kind
     * 7 puts there.
     */
    @Override
    public final void j(View v) {
        switch (this.kind) {
            default: {
                ((or1)this.tertiary).a(v);
                return;
            }
            case 4: {
                final y1_2 receiver = ((y1_2) this.primary);
                final m90 graph = (m90)((mt0)this.quinary).e;
                final j11 first = (j11) this.secondary;
                final c11 second = (c11) this.tertiary;
                final c4_2 holder = (c4_2) this.quaternary;
                // The j11 and c11 are wrapped in a new y01 with a null third argument and passed,
                // with these options, to c on graph.i; the result is then wrapped in a pc0.
                final rn0 options = new rn0(qv0.h, 1);
                final yi0 result = ((hj0) graph.i).c(new y01(first, second, null), options);
                final pc0 wrapped = new pc0(result);
                // holder.h is set under the holder's lock before receiver.b is called with
                // result.h(), so code that locks the holder afterwards sees it already set.
                synchronized (holder) {
                    holder.h = wrapped;
                }
                receiver.b(result.h());
            }
        }
    }
    @Override
    public final void b() {
    }
    @Override
    public final void d() {
    }
    public TaskWrapper(mt0 mt0, y1_2 y1_2, j11 j11, c11 c11, c4_2 c4_2) {
        this.kind = 4;
        this.quinary = mt0;
        this.primary = y1_2;
        this.secondary = j11;
        this.tertiary = c11;
        this.quaternary = c4_2;
    }
    public TaskWrapper(x51 x51, wk wk, or1 or1, hr1 hr1, ar1 ar1) {
        this.kind = 7;
        this.primary = x51;
        this.secondary = wk;
        this.tertiary = or1;
        this.quaternary = hr1;
        this.quinary = ar1;
    }
    public TaskWrapper(l90 l90, e90 e90, Long obj, String s) {
        this.kind = 3;
        this.quinary = this;
        this.tertiary = l90;
        this.quaternary = e90;
        this.primary = obj;
        this.secondary = s;
    }
    public TaskWrapper(yy1 yy1, MediaFormat mediaFormat, fu1 fu1, Surface surface) {
        this.kind = 8;
        this.primary = yy1;
        this.secondary = mediaFormat;
        this.tertiary = fu1;
        this.quaternary = surface;
        this.quinary = null;
    }
    public TaskWrapper(ConstraintLayout mboundView, Button mboundView1, EditText firstEdit, LinearLayout mboundView2, Toolbar bottomToolbar) {
        this.kind = 0;
        this.primary = mboundView;
        this.secondary = mboundView1;
        this.tertiary = firstEdit;
        this.quaternary = mboundView2;
        this.quinary = bottomToolbar;
    }
    /**
     * The arguments go into the slots out of order: file goes to secondary, file2 to quaternary
     * and file3 to tertiary. quinary stays null as the empty cache readFileBytes fills.
     */
    public TaskWrapper(final ps1 ps1, final File file, final File file2, final File file3) {
        this.kind = 5;
        this.primary = ps1;
        this.secondary = file;
        this.tertiary = file3;
        this.quaternary = file2;
    }
    public TaskWrapper(ECPrivateKey object, byte[] signingKeyFile, String s, int i, zb zb) {
        this.kind = 6;
        this.primary = object;
        this.secondary = new nv0((ECPrivateKey)object);
        this.quaternary = signingKeyFile;
        this.tertiary = s;
        this.quinary = zb;
    }
    public TaskWrapper(final Context context, final String s) {
        this.kind = 1;
        // Keeps the application context rather than the one passed in, so the instance does not
        // hold on to a shorter-lived context.
        this.primary = context.getApplicationContext();
        this.secondary = s;
        this.tertiary = new TreeMap();
    }
}
