/*
 * Hosts the app's Compose screen. The constructor registers a notification-permission request with
 * the activity result registry. attachBaseContext swaps in a context whose locale comes from the
 * stored language setting. onCreate sets up edge-to-edge system bars, lets the window show over
 * the lock screen, asks for the permission when needed and installs the Compose content.
 * Registration has to happen in the constructor, before the lifecycle reaches STARTED. The view
 * tree owners have to be on the decor view before a new ComposeView is attached.
 */
package de.velrotix.officebreak;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.RegistrationObserver;
import unnamed.ResultRegistry;
import unnamed.ObserverHolder;
import unnamed.ResultLauncher;
import unnamed.ComponentActivityBase;
import unnamed.ActivityContentDefaults;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeMarker;
import unnamed.EdgeToEdgeConfig;
import unnamed.EdgeToEdgeStrategy;
import unnamed.EdgeToEdgeImpl;
import unnamed.Api29Impl;
import unnamed.LanguageReader;
import unnamed.Api30Impl;
import unnamed.Api35Impl;
import unnamed.SystemBarDetector;

public final class MainActivity extends ComponentActivityBase {
    public static final int DEFAULT_FLAG = 0;
    public final ActivityResultLauncher<String> permissionLauncher;
    public String pendingUrl;

    public MainActivity() {
        ActivityResultContracts.RequestPermission resultContract = new ActivityResultContracts.RequestPermission();
        PermissionResultCallback permissionCallback = new PermissionResultCallback();
        ResultRegistry activityResultRegistry = this.activityResultRegistry;
        // Each registration takes a distinct key from the counter: a counter value of 0 yields
        // "activity_rq#0", and the next registration gets "activity_rq#1".
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap keyToInfo = activityResultRegistry.keyToInfo;
        Lifecycle lifecycle = getLifecycle();
        // Registration is allowed only before STARTED. A freshly constructed activity has not
        // advanced its lifecycle yet, so this check passes here.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException(("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.").toString());
        }
        activityResultRegistry.checkKey(key);
        // Reuses the holder already stored under this key, or else creates one bound to this
        // lifecycle. The observer added below lets the registry react to lifecycle events for this
        // key.
        ObserverHolder observerHolder = (ObserverHolder) keyToInfo.get(key);
        if (observerHolder == null) {
            observerHolder = new ObserverHolder(lifecycle);
        }
        RegistrationObserver lifecycleEventObserver = new RegistrationObserver(activityResultRegistry, key, permissionCallback, resultContract);
        observerHolder.lifecycle.addObserver(lifecycleEventObserver);
        observerHolder.observers.add(lifecycleEventObserver);
        keyToInfo.put(key, observerHolder);
        // Built from the same registry, key and contract as the observer, which ties a later
        // launch to PermissionResultCallback.
        this.permissionLauncher = new ResultLauncher(activityResultRegistry, key, resultContract);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String language;
        // Read the stored app language; "system" follows the device locale
        try {
            // runBlocking holds this thread until the read on the IO dispatcher returns, because
            // the locale must be known before super.attachBaseContext. Any exception is treated as
            // having no stored choice.
            language = (String) BuildersKt.runBlocking(Dispatchers.getIO(), new LanguageReader(newBase, 1, null));
        } catch (Exception e) {
            language = "system";
        }
        // A stored "de" becomes Locale.forLanguageTag("de"), while "system" takes the first locale
        // of the device-wide configuration rather than newBase's.
        Locale locale = !"system".equals(language) ? Locale.forLanguageTag(language) : Resources.getSystem().getConfiguration().getLocales().get(0);
        // The configuration is copied, so newBase keeps its own. super receives the context built
        // from the copy, so this activity's resources resolve in the chosen locale.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarDetector statusBarDetector = new SystemBarDetector();
        // The status bar gets fully transparent scrims (0, 0), while the navigation bar uses the
        // library's default light and dark scrims.
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(0, 0, statusBarDetector);
        int lightScrim = EdgeToEdge.getDefaultLightScrim();
        int darkScrim = EdgeToEdge.getDefaultDarkScrim();
        SystemBarDetector navigationBarDetector = new SystemBarDetector();
        SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto(lightScrim, darkScrim, navigationBarDetector);
        View decorView = getWindow().getDecorView();
        // The implementation is picked once by API level (35+, 30+, 29+, else the base class) and
        // cached in a static field, so later activities reuse it.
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
        EdgeToEdgeApplier applier = new EdgeToEdgeApplier(strategy, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup decorGroup = (ViewGroup) decorView;
        // Attach a hidden marker view to the decor view unless one is already present
        int index = 0;
        // Scans the decor children and stops without adding anything when one is tagged with an
        // EdgeToEdgeStrategy, so repeated onCreate calls leave a single marker. A null child at a
        // valid index throws.
        while (true) {
            if (index >= decorGroup.getChildCount()) {
                Context context = decorGroup.getContext();
                View marker = new EdgeToEdgeMarker(applier, context);
                // The strategy tag is what the scan above recognises on later passes.
                marker.setTag(strategy);
                // GONE, so the marker takes no space and never draws.
                marker.setVisibility(View.GONE);
                marker.setWillNotDraw(true);
                decorGroup.addView(marker);
                break;
            }
            int next = index + 1;
            View child = decorGroup.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeStrategy) {
                break;
            }
            index = next;
        }
        // The bar styles are applied once the marker is in place, and then the same strategy
        // configures the window.
        applier.run();
        Window window = getWindow();
        strategy.configureWindow(window);
        // Lets this activity appear over the lock screen and wake the display.
        // requestDismissKeyguard then asks the system to dismiss the keyguard, with no callback
        // for the outcome.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).requestDismissKeyguard(this, null);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request. The answer arrives in PermissionResultCallback.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        RootContent content = new RootContent(this);
        Function2 composable = ComposableLambdaKt.composableLambdaInstance(1985171142, true, content);
        // Looks at the first child of the content frame. A ComposeView found there is given the
        // new content and the method returns, skipping the owner tags and setContentView.
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (firstChild instanceof ComposeView) {
            existingView = (ComposeView) firstChild;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        ComposeView hostView = new ComposeView(this);
        hostView.setParentCompositionContext(null);
        hostView.setContent(composable);
        // The owner tags must be on the decor view before setContentView attaches hostView,
        // because the composition looks them up through its view tree.
        View rootView = getWindow().getDecorView();
        // Register this activity as view tree owner where none is set yet
        if (ViewTreeLifecycleOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(hostView, ActivityContentDefaults.layoutParams);
    }
}
