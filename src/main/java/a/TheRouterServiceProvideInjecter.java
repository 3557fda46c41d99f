package a;

import android.content.Context;

import com.therouter.flow.Digraph;

import java.lang.reflect.Method;

/**
 * The index TheRouter's Gradle plugin writes into an app in place of the library's empty one: it
 * registers the route tables of the build and finds each page's Autowired injector, so TheRouter
 * needs no scan of the installed APK. Each module's route table is added to initDefaultRouteMap().
 */
public class TheRouterServiceProvideInjecter {

    public static boolean asm = true;

    public static void trojan() {
    }

    /**
     * Runs the {@code <Class>__TheRouter__Autowired} injector of the object's class and of each of
     * its superclasses that has one.
     */
    public static void autowiredInject(Object obj) {
        // Walks from the object's own class up to Object, so a subclass's injector runs first. For
        // a page B that extends A, B__TheRouter__Autowired runs before A__TheRouter__Autowired.
        for (Class<?> type = obj.getClass(); type != null; type = type.getSuperclass()) {
            Class<?> injector;
            try {
                // A class with no injector throws ClassNotFoundException, and that level is
                // skipped.
                injector = Class.forName(type.getName() + "__TheRouter__Autowired");
            } catch (ClassNotFoundException e) {
                continue;
            }
            // getMethods() lists public methods only. A method matches when it is named
            // autowiredInject, takes one argument, and that argument's type accepts this level's
            // class.
            for (Method inject : injector.getMethods()) {
                if (inject.getName().equals("autowiredInject") && inject.getParameterCount() == 1
                        && inject.getParameterTypes()[0].isAssignableFrom(type)) {
                    try {
                        // The match is called as a static method, with no receiver.
                        inject.invoke(null, obj);
                    } catch (ReflectiveOperationException e) {
                        // Any reflective failure stops the injection with an unchecked exception.
                        // This includes an exception thrown inside the injector, which arrives
                        // wrapped in InvocationTargetException.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public static void addFlowTask(Context context, Digraph digraph) {
    }

    public static void initDefaultRouteMap() {
        RouterMap__TheRouter__1395449484.addRoute();
        RouterMap__TheRouter__1826203976.addRoute();
        RouterMap__TheRouter__1859673322.addRoute();
        RouterMap__TheRouter__1979191666.addRoute();
        RouterMap__TheRouter__1546907853.addRoute();
        RouterMap__TheRouter__3377875.addRoute();
        RouterMap__TheRouter__1331946094.addRoute();
        RouterMap__TheRouter__112202875.addRoute();
    }
}
