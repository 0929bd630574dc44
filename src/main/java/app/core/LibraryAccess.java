/*
 * Finds a field, method or constructor by name through reflection, makes it accessible and then
 * reads, writes, calls or builds with it. Every reflective failure is rethrown as an unchecked
 * exception. A Class passed as owner starts the lookup at that class and uses static members; any
 * other object starts at its runtime class.
 */
package app.core;

/**
 * Reaches library members that the libraries keep package-private or private, by their real names,
 * for the library copies (an owner that is a Class stands for its static members).
 */
public final class LibraryAccess {

    private LibraryAccess() {
    }

    /**
     * Walks from the starting type up through each superclass. A negative args matches fields by
     * name alone; otherwise it matches methods whose parameter count equals args. The first hit is
     * returned, and when the walk runs past the top with no hit, IllegalArgumentException carries
     * the name.
     */
    private static java.lang.reflect.AccessibleObject member(Object owner, String name, int args) {
        for (Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass(); type != null; type = type.getSuperclass()) {
            for (java.lang.reflect.AccessibleObject m : args < 0 ? type.getDeclaredFields() : type.getDeclaredMethods()) {
                String n = m instanceof java.lang.reflect.Field ? ((java.lang.reflect.Field) m).getName() : ((java.lang.reflect.Method) m).getName();
                if (n.equals(name) && (args < 0 || ((java.lang.reflect.Method) m).getParameterCount() == args)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static Object field(Object owner, String name) {
        try {
            return ((java.lang.reflect.Field) member(owner, name, -1)).get(owner instanceof Class ? null : owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Object owner, String name, Object value) {
        try {
            ((java.lang.reflect.Field) member(owner, name, -1)).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object invoke(Object owner, String name, Object... args) {
        try {
            // The parameter count is matched against the number of arguments, so between same-name
            // overloads with an equal count, the first one reflection lists is the one called.
            return ((java.lang.reflect.Method) member(owner, name, args.length)).invoke(owner instanceof Class ? null : owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // A package-private library class, built by its real constructor.
    public static Object construct(String type, Object... args) {
        try {
            // The class is loaded by its full name. An unknown name ends as IllegalStateException,
            // and a class with no constructor of the right count ends as IllegalArgumentException.
            for (java.lang.reflect.Constructor<?> c : Class.forName(type).getDeclaredConstructors()) {
                if (c.getParameterCount() == args.length) {
                    c.setAccessible(true);
                    return c.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(type);
    }
}
