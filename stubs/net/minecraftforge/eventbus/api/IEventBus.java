// Stand-in for the game: Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
	void register(Object target);

	void post(Object event);

	/** Hands each event to the @SubscribeEvent methods that take it; a generic one only where its type argument matches. */
	class EventBus implements IEventBus {
		private final List<Object> targets = new ArrayList<>();

		@Override
		public void register(Object target) {
			targets.add(target);
		}

		@Override
		public void post(Object event) {
			for (Object target : targets)
				for (Method method : target.getClass().getMethods()) {
					if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event))
						continue;
					Type parameter = method.getGenericParameterTypes()[0];
					if (parameter instanceof ParameterizedType && ((ParameterizedType) parameter).getActualTypeArguments()[0] != ((GenericEvent<?>) event).getGenericType())
						continue;
					try {
						method.invoke(target, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
		}
	}
}
