package unnamed;

/** What EventListener passes with the callback; its callers read no member of it. */
public class EventInfo {
}
