/*
 * Attaches a text watcher to an EditText and installs a shared editable factory on it. The factory
 * is created once per process under a lock, and the same instance is reused for every later
 * EditText.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final Impl impl;

    public static class HelperBase {
    }

    public static final class Impl extends HelperBase {
        public final android.widget.EditText editText;
        public final watcher watcher;

        public Impl(EditText editText) {
            this.editText = editText;
            watcher watcher = new watcher(editText);
            this.watcher = watcher;
            editText.addTextChangedListener(watcher);
            // Double-checked: the first check skips the lock once the factory exists, and the
            // second check stops two threads from each creating one.
            if (WatcherEditableFactory.instance == null) {
                synchronized (WatcherEditableFactory.lock) {
                    if (WatcherEditableFactory.instance == null) {
                        WatcherEditableFactory factory = new WatcherEditableFactory();
                        // The framework watcher class is optional; failures to load it are ignored.
                        try {
                            // With initialize set to false, the class is only looked up and its
                            // static initializer does not run.
                            WatcherEditableFactory.watcherClass = Class.forName(
                                    "android.text.DynamicLayout$ChangeWatcher", false,
                                    WatcherEditableFactory.class.getClassLoader());
                        } catch (Throwable ignored) {
                        }
                        // The factory is assigned whether or not the class lookup succeeded, so a
                        // failed lookup still yields a factory.
                        WatcherEditableFactory.instance = factory;
                    }
                }
            }
            editText.setEditableFactory(WatcherEditableFactory.instance);
        }
    }

    public EmojiEditTextHelper(EditText editText) {
        // A null editText is rejected before any listener is attached or any factory is created.
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        this.impl = new Impl(editText);
    }
}
