// Stand-in of Forge's event bus, as a class.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == (target instanceof Class)) {
                listeners.add(new Object[] {method, target});
            }
        }
    }

    /**
     * Runs every matching listener in registration order, without Forge's priorities, cancellation
     * or boolean result.
     */
    public void post(Event event) {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[0];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try { method.invoke(listener[1], event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
            }
        }
    }
}
