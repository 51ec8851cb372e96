package com.lorritix.malik.cplusplus;

import java.util.Random;

/**
 * Picks star backgrounds for the FAQ group numbers.
 */
public class circle {
    static int currentStar;
    public static int lastStar;
    public static int previousStar = 1;

    /**
     * Returns a star drawable that differs from the last two returned.
     */
    public static int nextStarDrawable() {

        // pick a random star, different from the last two used
        Random random = new Random();
        // At first lastStar is 0 and previousStar is 1, so the first pick is from 2 to 5.
        currentStar = random.nextInt(6);
        // Always ends, because at most 2 of the 6 values are excluded. For example, with last 2
        // and previous 4, the pick comes from 0, 1, 3 or 5.
        while ( (lastStar == currentStar) || (previousStar == currentStar))
            currentStar = random.nextInt(6);


        // remember the star used before the last one
        previousStar = lastStar;
        // save this one as the last one used
        lastStar = currentStar;

        switch (currentStar)
        {
            case 0: return R.drawable.greenstar;
            case 1: return R.drawable.bluestar;
            case 2: return R.drawable.goldstar;
            case 3: return R.drawable.redstar;
            case 4: return R.drawable.greystar;
            case 5: return R.drawable.yellowstar;
        }

        // Only reached if currentStar were outside 0 to 5, which nextInt(6) never gives.
        return 0;
    }

}
