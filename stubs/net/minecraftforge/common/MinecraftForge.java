// Stand-in for Forge's event bus.
package net.minecraftforge.common;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Unlike Forge, this stub runs matching handlers in registration order, with no priorities or
 * cancellation.
 */
public class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final Set<Method> handlers = new LinkedHashSet<>();

    public void register(Class<?> type) {
        for(Method m : type.getMethods()) {
            if(m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) {
                handlers.add(m);
            }
        }
    }

    public void post(Object event) throws Exception {
        for(Method m : handlers) {
            if(m.getParameterTypes()[0].isInstance(event)) {
                m.invoke(null, event);
            }
        }
    }
}
