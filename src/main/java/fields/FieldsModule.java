package fields;

/**
 * The DI module of the registration fields (the ApiFields service and its screens). It holds no
 * state: AppComponent makes one for each view model component and each investigation graph, and
 * the providers it stands for are written out in AppComponent itself.
 */
public final class FieldsModule {
}
