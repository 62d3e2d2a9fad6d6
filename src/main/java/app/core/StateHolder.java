package app.core;

import app.core.sKOr8X5zYKSz1GZyD3wGPcsp1xzI;

public interface StateHolder {
    /**
     * Interface fields are static, so every implementer shares this one flow, which starts from
     * InitialValue(0).
     */
    sKOr8X5zYKSz1GZyD3wGPcsp1xzI stateFlow = StateFlows.create(new InitialValue(0));
}
