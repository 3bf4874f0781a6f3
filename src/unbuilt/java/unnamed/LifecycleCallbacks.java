/*
 * Set of lifecycle callbacks that extends Host.Listener, for events such as attach, view creation,
 * state save and restore, resume, pause and back press. NOOP implements every callback with an
 * empty body, so it can be passed wherever a listener is required but nothing should happen. It
 * also overrides onCreate, onStart, onStop and onDestroy, which this interface does not declare
 * itself. Defaults.DEFAULT_IMPL holds one shared DefaultLifecycleCallbacks object.
 */
package unnamed;

public interface LifecycleCallbacks extends Host.Listener {
    /**
     * One instance, created when the interface is initialized and shared by every caller. Each
     * method returns at once.
     */
    LifecycleCallbacks NOOP = new LifecycleCallbacks() {
        @Override
        public final void onWindowFocus() {
        }

        @Override
        public final void onAttach() {
        }

        @Override
        public final void onDetach() {
        }

        @Override
        public final void onConfigurationChanged() {
        }

        @Override
        public final void onLowMemory() {
        }

        @Override
        public final void onCreateView() {
        }

        @Override
        public final void onCreate() {
        }

        @Override
        public final void onViewCreated() {
        }

        @Override
        public final void onDestroyView() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onBackPressed() {
        }

        @Override
        public final void onSaveState() {
        }

        @Override
        public final void onRestoreState() {
        }

        @Override
        public final void onActivityCreated() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onResume() {
        }

        @Override
        public final void onPause() {
        }
    };

    void onWindowFocus();
    void onAttach();

    void onDetach();
    void onConfigurationChanged();

    void onLowMemory();

    void onCreateView();

    void onViewCreated();

    void onDestroyView();

    void onBackPressed();
    void onSaveState();

    void onRestoreState();

    void onActivityCreated();

    void onResume();

    void onPause();

    /**
     * DEFAULT_IMPL is created once, when Defaults is first initialized, and then reused.
     */
    public interface Defaults {
        DefaultLifecycleCallbacks DEFAULT_IMPL = new DefaultLifecycleCallbacks();
    }

}
