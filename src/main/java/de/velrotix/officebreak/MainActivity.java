package de.velrotix.officebreak;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Locale;

import unnamed.ViewTreeViewModelOwner;
import unnamed.CoroutineGuard;
import unnamed.RegistrationObserver;
import unnamed.DispatcherProvider;
import unnamed.ResultRegistry;
import unnamed.ObserverHolder;
import unnamed.ResultLauncher;
import unnamed.ComponentActivityBase;
import unnamed.ContentLambda;
import unnamed.LifecycleViewTree;
import unnamed.ComposeDefaults;
import unnamed.StateFactory;
import unnamed.EdgeToEdgeApplier;
import unnamed.ComposeLambda;
import unnamed.LifecycleState;
import unnamed.ViewTreeSavedStateOwner;
import unnamed.EdgeToEdgeMarker;
import unnamed.EdgeToEdgeConfig;
import unnamed.BarStyle;
import unnamed.EdgeToEdgeStrategy;
import unnamed.ComposeHostView;
import unnamed.EdgeToEdgeImpl;
import unnamed.Api29Impl;
import unnamed.LifecycleTracker;
import unnamed.LanguageReader;
import unnamed.Api30Impl;
import unnamed.Api35Impl;
import unnamed.SystemBarDetector;
import unnamed.ResultContract;
import unnamed.ChannelFlowHelper;

/**
 * Hosts the Compose UI, applies edge-to-edge bars and may show over the lock screen. It also holds
 * the launcher that asks for the notification permission.
 */
public final class MainActivity extends ComponentActivityBase {
    public static final int DEFAULT_FLAG = 0;
    public final ResultLauncher permissionLauncher;
    public String pendingUrl;

    /**
     * The launcher is registered in the constructor because registration throws once the lifecycle
     * has reached STARTED. Each instance takes a new key from the shared counter, e.g.
     * "activity_rq#3". An existing holder under that key is reused and given the new observer.
     */
    public MainActivity() {
        ResultContract resultContract = new ResultContract(2);
        CoroutineGuard coroutineGuard = new CoroutineGuard(21);
        ResultRegistry activityResultRegistry = this.activityResultRegistry;
        String strKey = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap linkedHashMap = activityResultRegistry.keyToInfo;
        LifecycleTracker lifecycle = this.lifecycleTracker;
        if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException(("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.currentState + ". LifecycleOwners must call register before they are STARTED.").toString());
        }
        activityResultRegistry.checkKey(strKey);
        ObserverHolder observerHolder = (ObserverHolder) linkedHashMap.get(strKey);
        if (observerHolder == null) {
            observerHolder = new ObserverHolder(lifecycle);
        }
        RegistrationObserver lifecycleEventObserver = new RegistrationObserver(activityResultRegistry, strKey, coroutineGuard, resultContract);
        observerHolder.lifecycle.addObserver(lifecycleEventObserver);
        observerHolder.observers.add(lifecycleEventObserver);
        linkedHashMap.put(strKey, observerHolder);
        this.permissionLauncher = new ResultLauncher(activityResultRegistry, strKey, resultContract, 0);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String it;
        // Read the stored app language; "system" follows the device locale
        try {
            // Blocks this thread until the stored language has been read on the IO dispatcher. Any
            // failure falls back to "system".
            it = (String) StateFactory.runBlocking(DispatcherProvider.io, new LanguageReader(newBase, 1, null));
        } catch (Exception e) {
            it = "system";
        }
        Locale locale = !"system".equals(it) ? Locale.forLanguageTag(it) : Resources.getSystem().getConfiguration().getLocales().get(0);
        // The locale is set on a copy, so the configuration of newBase itself is left unchanged.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context contextCreateConfigurationContext = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(contextCreateConfigurationContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarDetector statusBarDetector = new SystemBarDetector(24);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusBarDetector);
        int lightScrim = EdgeToEdgeConfig.lightScrim;
        int darkScrim = EdgeToEdgeConfig.darkScrim;
        SystemBarDetector navigationBarDetector = new SystemBarDetector(24);
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, navigationBarDetector);
        View decorView = getWindow().getDecorView();
        // The strategy is picked once by SDK level and cached in a static field, so later
        // activities reuse it.
        EdgeToEdgeImpl impl = EdgeToEdgeConfig.impl;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new Api35Impl();
            } else if (sdk >= 30) {
                impl = new Api30Impl();
            } else if (sdk >= 29) {
                impl = new Api29Impl();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdgeConfig.impl = impl;
        }
        EdgeToEdgeStrategy strategy = impl;
        EdgeToEdgeApplier applier = new EdgeToEdgeApplier(strategy, statusBarStyle, navigationBarStyle, this, decorView, 1);
        ViewGroup decorGroup = (ViewGroup) decorView;
        // Attach a hidden marker view to the decor view unless one is already present
        int index = 0;
        while (true) {
            if (index >= decorGroup.getChildCount()) {
                Context context = decorGroup.getContext();
                View marker = new EdgeToEdgeMarker(applier, context);
                marker.setTag(strategy);
                // Value 8 is View.GONE, so the marker takes no space and never draws.
                marker.setVisibility(8);
                marker.setWillNotDraw(true);
                decorGroup.addView(marker);
                break;
            }
            int next = index + 1;
            View child = decorGroup.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // The scan stops at the first child tagged with a strategy, so a repeated onCreate on
            // the same decor view adds no second marker.
            if (child.getTag() instanceof EdgeToEdgeStrategy) {
                break;
            }
            index = next;
        }
        applier.run();
        Window window = getWindow();
        strategy.configureWindow(window);
        // Lets the activity show over the lock screen, wake the display and ask the system to
        // dismiss the keyguard. No callback is passed, so the outcome is not observed.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        Object systemService = getSystemService("keyguard");
        ((KeyguardManager) systemService).requestDismissKeyguard(this, null);
        // The runtime notification permission exists only from API 33. The request is made only
        // when the check does not return granted (0).
        if (Build.VERSION.SDK_INT >= 33 && ChannelFlowHelper.checkPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        ContentLambda content = new ContentLambda(10, this);
        ComposeLambda composable = new ComposeLambda(1985171142, content, true);
        ViewGroup.LayoutParams layoutParams = ComposeDefaults.layoutParams;
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (firstChild instanceof ComposeHostView) {
            existingView = (ComposeHostView) firstChild;
        } else {
            existingView = null;
        }
        // A compose host already under the content view is reused and given the new content. The
        // early return skips the owner tags and setContentView.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(this);
        hostView.setParentCompositionContext(null);
        hostView.setContent(composable);
        View rootView = getWindow().getDecorView();
        // Register this activity as view tree owner where none is set yet
        if (LifecycleViewTree.findOwner(rootView) == null) {
            rootView.setTag(2131165412, this);
        }
        if (ViewTreeViewModelOwner.findOwner(rootView) == null) {
            rootView.setTag(2131165416, this);
        }
        if (ViewTreeSavedStateOwner.findOwner(rootView) == null) {
            rootView.setTag(2131165415, this);
        }
        setContentView(hostView, ComposeDefaults.layoutParams);
    }
}
