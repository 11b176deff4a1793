package unnamed;

/** What ResultListener2 passes with the callback; its callers read no member of it. */
public class ResultDetails {
}
