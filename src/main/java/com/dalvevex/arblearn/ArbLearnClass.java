package com.dalvevex.arblearn;

public class ArbLearnClass {

    /**
     * One part of the lesson list: its name in the list file and its translated name.
     */
    public static class TPart {
        public String name;
        public String latinName;

        public TPart(String name, String latinName) {
            this.name = name;
            this.latinName = latinName;
        }
    }
}
