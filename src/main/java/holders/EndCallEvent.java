package holders;

/**
 * Bus event posted from the prescription screen's disconnect bar: the call tab that hosts the
 * prescription ends the running call when it receives it. It carries no data.
 */
public final class EndCallEvent {
}
