/*
 * A support Fragment that passes its lifecycle events to an optional FragmentLifecycleDelegate.
 * Activity creation, configuration change, resume and view destruction each call the matching
 * delegate method, but only while delegate is non-null. After onDestroyView the delegate is
 * dropped, so later events reach nothing until a new one is assigned.
 */
package dortano.suncommon.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class LifecycleForwardFragment extends Fragment {
   /**
    * Assigned from outside; while null, every forwarded event is ignored.
    */
   public FragmentLifecycleDelegate delegate;

   @Override
   public final void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      FragmentLifecycleDelegate fragmentLifecyclDelegate = this.delegate;
      if (fragmentLifecyclDelegate != null) {
         this.getResources().getConfiguration();
         fragmentLifecyclDelegate.onCreated();
      }

   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      FragmentLifecycleDelegate fragmentLifecyclDelegate = this.delegate;
      if (fragmentLifecyclDelegate != null) {
         fragmentLifecyclDelegate.onConfigChanged();
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      FragmentLifecycleDelegate fragmentLifecyclDelegate = this.delegate;
      if (fragmentLifecyclDelegate != null) {
         fragmentLifecyclDelegate.onDestroyed();
         // Clearing the reference after onDestroyed stops the fragment holding the delegate after
         // its view is gone and stops it getting further calls.
         this.delegate = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      FragmentLifecycleDelegate fragmentLifecyclDelegate = this.delegate;
      if (fragmentLifecyclDelegate != null) {
         fragmentLifecyclDelegate.onResumed();
      }

   }
}
