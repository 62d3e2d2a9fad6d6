package app.core;

/** One field of a UTC offset format (hours, minutes) as a format step. */
public final class NullableSerializer implements MigrationStep {
    public final MigrationStep field;

    public NullableSerializer(MigrationStep field) {
        this.field = field;
    }

    @Override
    public Object invoke(Object builder) {
        return field.invoke(builder);
    }
}
