package app.core;

public interface PoolConstants {

    Pool POOL = new Pool(8);

}
