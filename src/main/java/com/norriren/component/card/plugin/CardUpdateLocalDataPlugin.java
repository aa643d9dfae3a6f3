/*
 * Holder class with a private constructor whose only use here is the nested response, which
 * ICardDependency.updateCardLocalCache returns through its callback.
 */
package com.norriren.component.card.plugin;

/** The card plugin that updates a card's local data; here its answer. */
public final class CardUpdateLocalDataPlugin {
    private CardUpdateLocalDataPlugin() {
    }

    /** The local data kept after an update: its version and its JSON; both null when nothing was kept. */
    public static class CardUpdateLocalDataResponse {
        /**
         * Both fields start null and change only through their setters.
         */
        private String cardVersion;
        private String data;

        public String getCardVersion() {
            return cardVersion;
        }

        public void setCardVersion(String cardVersion) {
            this.cardVersion = cardVersion;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
