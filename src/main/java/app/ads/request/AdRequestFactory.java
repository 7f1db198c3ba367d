package app.ads.request;

import android.content.Context;

import androidx.lifecycle.UBTUwEg_2;

import collection.DependencyMap;

import com.google.android.gms.internal.ads.MYwdI;
import com.google.android.gms.internal.ads.hTMSPAu;
import com.google.android.gms.internal.ads.oYkJel;
import com.google.android.gms.internal.ads.zzdqi;
import com.google.android.gms.internal.ads.zzdqj;
import com.google.android.gms.internal.ads.zzgxg;

import common.AdNetworkClient;

import factory.AdRequestSupplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import loader.AdLoader2;
import loader.AdLoaderSettings;

import provider.Provider;

import app.time.ElapsedClockFactory;
import app.time.TimeSource;

import util.BoundedQueue;

/**
 * Depending on the constructor used, either supplies an {@link AdLoader2} from its providers,
 * sorts a dependency graph, or collects the parameters of an ad request.
 */
public final class AdRequestFactory implements AdRequestSupplier, zzdqi {
    /**
     * Which types these four fields hold depends on the constructor. It is providers in the first,
     * a BoundedQueue, DependencyMap, ArrayList and HashSet in the no-argument one, and component,
     * module, Long and String in the third. Each method casts to its own constructor's types, so
     * calling it on another kind of instance fails with ClassCastException.
     */
    public final Object nativeAdLoader;
    public final Object views;
    public Object cache;
    public Object skipBasedOnOrientation;

    public AdRequestFactory(Provider contextProvider, Provider clientProvider, UBTUwEg_2 settingsProvider) {
        // The clock factory fills the fourth slot, which get() reads back as a Provider.
        ElapsedClockFactory clockFactory = ElapsedClockFactory.Holder.INSTANCE;
        this.nativeAdLoader = contextProvider;
        this.views = clientProvider;
        this.cache = settingsProvider;
        this.skipBasedOnOrientation = clockFactory;
    }

    // Depth-first visit: a node is added to result after its dependencies; seen holds the current path.
    @SuppressWarnings("unchecked")
    public final void topologicalVisit(Object node, ArrayList<Object> result, HashSet<Object> seen) {
        ArrayList<Object> deps;
        // A node already in result is skipped, so a shared dependency is emitted once. Meeting a
        // node that is still in seen means it is on the current path, which is a cycle.
        if (result.contains(node)) {
            return;
        } else if (seen.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        seen.add(node);
        deps = ((DependencyMap<Object, ArrayList<Object>>) views).getOrDefault(node, null);
        if (deps != null) {
            int size = deps.size();
            for (int i = 0; i < size; i++) {
                topologicalVisit(deps.get(i), result, seen);
            }
        }
        // Removed once its subtree is done, so seen only ever holds the current path.
        seen.remove(node);
        result.add(node);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((Provider) nativeAdLoader).get();
        AdNetworkClient client = (AdNetworkClient) ((Provider) views).get();
        AdLoaderSettings settings = (AdLoaderSettings) ((Provider) cache).get();
        TimeSource timeSource = (TimeSource) ((Provider) skipBasedOnOrientation).get();
        return new AdLoader2(context, client, settings);
    }

    @Override
    public final zzdqj zzc() {
        zzgxg.zzc((Long) this.cache, Long.class);
        zzgxg.zzc((String) this.skipBasedOnOrientation, String.class);
        return new oYkJel(
                (hTMSPAu) this.nativeAdLoader,
                (MYwdI) this.views,
                (Long) this.cache,
                (String) this.skipBasedOnOrientation);
    }

    public AdRequestFactory() {
        this.nativeAdLoader = new BoundedQueue(10);
        this.views = new DependencyMap<>();
        this.cache = new ArrayList<>();
        this.skipBasedOnOrientation = new HashSet<>();
    }

    /**
     * cache and skipBasedOnOrientation stay null until zzb and zza set them, and zzc reads both.
     */
    public AdRequestFactory(hTMSPAu component, MYwdI module) {
        this.nativeAdLoader = component;
        this.views = module;
    }

    @Override
    public final zzdqi zza(String s) {
        // Rejects null so zzc never receives a null string through this setter.
        Objects.requireNonNull(s);
        this.skipBasedOnOrientation = s;
        return this;
    }

    @Override
    public final zzdqi zzb(long l) {
        // Autoboxed to Long, which is the type zzc casts it back to.
        this.cache = l;
        return this;
    }
}
