package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Stand-in for Forge's IEventBus: calls the static @SubscribeEvent methods that take the event.
public class IEventBus
{
    private final List<Class<?>> listeners = new ArrayList<>();

    public void register(Class<?> listener) { listeners.add(listener); }

    public void post(Object event) throws Exception
    {
        for (Class<?> listener : listeners)
        {
            for (Method method : listener.getMethods())
            {
                // Handlers run in registration order with no priorities or cancellation, unlike
                // Forge.
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(null, event);
                }
            }
        }
    }
}
