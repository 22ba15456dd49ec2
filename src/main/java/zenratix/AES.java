package zenratix;

/**
 * AES-128 sifrovanie jedneho bloku po jednotlivych krokoch. Stav aj round keye su ulozene ako
 * [riadok][stlpec] a bajt i bloku patri do riadku i%4 a stlpca i/4.
 */
public class AES {
    /**
     * S-box indexovany hodnotou bajtu.
     */
    public static int[] s = new int[256];
    /**
     * Round konstanty, rcon[0] patri round keyu 1.
     */
    public static int[] rcon = {0x01, 0x02, 0x04, 0x08, 0x10, 0x20, 0x40, 0x80, 0x1B, 0x36};
    
    private int[][] stav = new int[4][4];
    private int[][][] roundKey = new int[11][4][4];
    
    // Vypocet S-boxu: inverzia v GF(2^8) a afinna transformacia
    static
    {
        for(int x = 0; x < 256; x++)
        {
            int inv = 0;
            for(int y = 1; (y < 256) && (x != 0); y++)
                if (nasob(x, y) == 1) inv = y;
            int b = inv ^ 0x63;
            for(int i = 1; i < 5; i++)
                b ^= ((inv << i) | (inv >> (8 - i))) & 0xFF;
            s[x] = b;
        }
    }
    
    // Nasobenie v GF(2^8) modulo x^8 + x^4 + x^3 + x + 1
    private static int nasob(int a, int b)
    {
        int vysledok = 0;
        while(b != 0)
        {
            if ((b & 1) != 0) vysledok ^= a;
            a <<= 1;
            if ((a & 0x100) != 0) a ^= 0x11B;
            b >>= 1;
        }
        return vysledok;
    }
    
    public void setPlain(int[] plain)
    {
        for(int i = 0; i < 16; i++)
            stav[i%4][i/4] = plain[i];
    }
    
    public void setKey(int[] kluc)
    {
        for(int i = 0; i < 16; i++)
            roundKey[0][i%4][i/4] = kluc[i];
    }
    
    /**
     * Vypocita round keye 1 az 10 z kluca. Prvy stlpec berie stvrty stlpec predosleho kluca po
     * RotWord, SubBytes a xore s Rconom, dalsie stlpce predosly stlpec noveho kluca.
     */
    public void keySchedule()
    {
        for(int r = 1; r < 11; r++)
            for(int j = 0; j < 4; j++)
                for(int i = 0; i < 4; i++)
                {
                    int w;
                    if (j == 0) w = s[roundKey[r-1][(i+1)%4][3]] ^ (i == 0 ? rcon[r-1] : 0);
                    else w = roundKey[r][i][j-1];
                    roundKey[r][i][j] = roundKey[r-1][i][j] ^ w;
                }
    }
    
    public int[][][] vratRoundKeye()
    {
        return roundKey;
    }
    
    // Vrati kopiu aktualneho stavu
    public int[][] vratPlainText()
    {
        int[][] kopia = new int[4][4];
        Funkcie.skopirujPole(kopia, stav);
        return kopia;
    }
    
    public void addRoundKey(int round)
    {
        for(int i = 0; i < 4; i++)
            for(int j = 0; j < 4; j++)
                stav[i][j] ^= roundKey[round][i][j];
    }
    
    public void subByte()
    {
        for(int i = 0; i < 4; i++)
            for(int j = 0; j < 4; j++)
                stav[i][j] = s[stav[i][j]];
    }
    
    // Riadok i sa cyklicky posunie o i bajtov dolava
    public void shiftRows()
    {
        for(int i = 1; i < 4; i++)
        {
            int[] riadok = stav[i].clone();
            for(int j = 0; j < 4; j++)
                stav[i][j] = riadok[(j+i)%4];
        }
    }
    
    // Kazdy stlpec sa vynasobi maticou 02 03 01 01 (a jej rotaciami)
    public void mixColumns()
    {
        for(int j = 0; j < 4; j++)
        {
            int[] a = {stav[0][j], stav[1][j], stav[2][j], stav[3][j]};
            for(int i = 0; i < 4; i++)
                stav[i][j] = nasob(a[i], 2) ^ nasob(a[(i+1)%4], 3) ^ a[(i+2)%4] ^ a[(i+3)%4];
        }
    }
}
