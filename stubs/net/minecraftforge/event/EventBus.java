// Stand-in for Forge's net.minecraftforge.event.EventBus: calls each @ForgeSubscribe method whose
// parameter type the posted event is.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods()) {
			if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1) {
				listeners.add(new Object[] { target, m });
			}
		}
	}

	/** Returns whether a listener cancelled the event. */
	public boolean post(Event event) {
		// All listeners run, even once cancelled; Forge sorts by priority and skips those.
		for (Object[] l : listeners) {
			Method m = (Method) l[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(l[0], event);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				}
			}
		}
		return event.isCanceled();
	}
}
