/*
 * Counter backed by java.util.concurrent.atomic.LongAdder, reached only through reflection. The
 * static block resolves the no-argument constructor and add(long) once. Each instance then holds
 * its own adder, and increment calls add with 1. If the lookup failed, the stored failure is
 * thrown by every construction.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderAdapter implements Counter {
    public static final Logger LOGGER = Logger.getLogger(LongAdderAdapter.class.getName());
    /**
     * Shared argument array for add. It holds 1L, so each increment adds exactly one.
     */
    public static final Object[] ONE_ARGS = {1L};
    public static Constructor<?> adderConstructor;
    public static Method addMethod;
    /**
     * Non-null only when the lookup failed. The constructor throws this same instance every time.
     */
    public static RuntimeException initError;
    public final Object adder;

    public LongAdderAdapter() {
        // Construction depends on the static lookup. A reflective failure while creating the adder
        // is wrapped in a RuntimeException.
        if (initError == null) {
            try {
                this.adder = adderConstructor.newInstance(new Object[0]);
                return;
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException(e2);
            } catch (InvocationTargetException e3) {
                throw new RuntimeException(e3);
            }
        } else {
            throw initError;
        }
    }

    static {
        Throwable error = null;
        Constructor<?> noArgConstructor = null;
        Method add = null;
        try {
            Class<?> clazz = Class.forName("java.util.concurrent.atomic.LongAdder");
            add = clazz.getMethod("add", Long.TYPE);
            // sum is looked up only to confirm that it exists. If it is missing,
            // NoSuchMethodException goes to the catch below.
            clazz.getMethod("sum", new Class[0]);
            Constructor<?>[] constructors = clazz.getConstructors();
            int length = constructors.length;
            int i = 0;
            // Takes the first public constructor with no parameters. If none matches,
            // noArgConstructor stays null.
            while (true) {
                if (i >= length) {
                    break;
                }
                Constructor<?> constructor = constructors[i];
                if (constructor.getParameterTypes().length == 0) {
                    noArgConstructor = constructor;
                    break;
                }
                i++;
            }
        } catch (Throwable reflectionFailure) {
            error = reflectionFailure;
            // Logged only at FINE, since the class is expected to be absent on older runtimes.
            LOGGER.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", reflectionFailure);
        }
        // A missing no-argument constructor also counts as failure. In that case the wrapped cause
        // is null.
        if (error != null || noArgConstructor == null) {
            adderConstructor = null;
            addMethod = null;
            initError = new RuntimeException(error);
        } else {
            adderConstructor = noArgConstructor;
            addMethod = add;
            initError = null;
        }
    }

    @Override
    public final void increment() {
        try {
            // Instances exist only when the lookup succeeded, so addMethod is set here. Reflective
            // errors from add are rethrown wrapped.
            addMethod.invoke(this.adder, ONE_ARGS);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }
}
