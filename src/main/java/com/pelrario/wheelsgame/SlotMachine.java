/*
 * Tracks a slot game's credits, stake, jackpot and three reels, each holding 1 to 7. spin draws
 * new reels and settles the round: sevens pay by how many appear, three of a kind pays from a
 * multiplier table, and any other result takes the bet from credits and adds it to the jackpot.
 * advanceStake steps the bet in fives, and the getters return numbers as strings.
 */
package com.pelrario.wheelsgame;

public class SlotMachine {
    private int credits;
    private int bet;
    private int jackpot;
    private int lastWin = 0;
    private boolean won = false;
    private int[] reels = {1,1,1};

    /**
     * Gives the drawn reel value offset by 5, so a reel of 1 to 7 yields 6 to 12.
     */
    public int reelValue(int ref) { return (reels[ref] + 5); }
    public void advanceStake() {
        // Each call moves 5 credits into the bet; once the bet exceeds 100 the next call returns
        // 100 credits and drops the bet to 5, e.g. bet 100 becomes 105, then resets.
        if (bet > 100) {
            credits += 100;
            bet = 5;
        } else {
            credits -= 5;
            bet += 5;
        }
    }
    public void setWon(boolean status) {
        won = status;
    }
    public String getBet() {
        return Integer.toString(bet);
    }
    public void setBet(int bet){ this.bet = bet; }
    public void setJackpot(int jackpot) { this.jackpot = jackpot; }
    public boolean getWon() { return won; }
    public String getJackpot() {
        return Integer.toString(jackpot);
    }
    public void setCredits(int credits) { this.credits = credits; }
    public String getCredits() {
        return Integer.toString(credits);
    }
    public String getLastWin() {
        return Integer.toString(lastWin);
    }

    public int randomReel() {
        // Math.random is in [0,1), so scaling by 7 and truncating gives 0 to 6, shifted here to 1
        // to 7.
        return (int)(Math.random() * 7) + 1;
    }

    public void spin() {
        lastWin = 0;

        for (int i = 0; i < reels.length; i++) {
            reels[i] = randomReel();
        }

        // Sevens are checked first, so three sevens pay the jackpot rather than a table multiple;
        // e.g. bet 10 with reels 7,3,7 counts two sevens and pays 100.
        if ((reels[0] == 7) || (reels[1] == 7) || (reels[2] == 7)) {
            won = true;
            int c = 0;
            for (int r : reels) {
                if (r == 7)
                    c++;
            }
            switch (c) {
                case 1:
                    lastWin = bet * 5;
                    break;
                case 2:
                    lastWin = bet * 10;
                    break;
                case 3:
                    lastWin = jackpot;
                    jackpot = 0;
                    break;
            }
        } else if ((reels[0] == reels[1]) && (reels[1] == reels[2])) {
            won = true;
            // With bet 10, three 4s pay 70; three 7s never reach this table.
            switch (reels[0]) {
                case 1:
                    lastWin = bet * 2;
                    break;
                case 2:
                    lastWin = bet * 3;
                    break;
                case 3:
                    lastWin = bet * 5;
                    break;
                case 4:
                    lastWin = bet * 7;
                    break;
                case 5:
                    lastWin = bet * 10;
                    break;
                case 6:
                    lastWin = bet * 15;
                    break;
            }
        } else {
            // Only a losing round takes the stake; a win just adds lastWin below.
            credits -= bet;
            jackpot += bet;
        }
        credits += lastWin;
    }
}
