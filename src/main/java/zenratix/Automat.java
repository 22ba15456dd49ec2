package zenratix;

import java.util.concurrent.TimeUnit;

public class Automat implements Runnable {
    
    // Ak je true, automat skonci
    static boolean ukoncit = false;
    
    static int pauza = 1000;
    static int cas = Automat.pauza;
    
    // Nastavenie ukoncit na true, automat skonci
    public static void ukonci(){
        // run exits after the current vykonaj call, up to about 100 ms later.
        ukoncit = true;
    }
    
    // Nastavenie hodnoty ukoncit na false
    public static void spusti(){
        ukoncit = false;
    }
    
    public static void nastavPauzu(int hodnota){
        pauza = hodnota;
    }
    
    public static void vykonaj(){
                                    
        // Ak neprebieha animacia, tak sa iteruje s casom
        if(!Animovanie.beziAnimacia()){

            // Po vynulovani casovaca sa skoci na dalsi snimok
            if(cas<=0){
                // A new value from nastavPauzu applies only from here, after the running countdown
                // ends.
                cas = pauza;

                // Posunie na dalsi snimok
                Riadenie.dalsiFrame();

            // Pokial nebezi animacia, tak znizuje casovac
            }else{
                // The countdown only runs while no animation is listed. With pauza 1000, the next
                // frame comes about 1.1 s after animations end: ten 100 ms decrements, then one
                // more tick.
                cas-=100;
            }
        }

        
        // Cakanie
        try {
            TimeUnit.MILLISECONDS.sleep(100);   // krok za 100ms
        } catch (InterruptedException ex) {}
    }
    
    @Override
    public void run(){
        
        while(!ukoncit){
            
            vykonaj();
        
        }
            
    }
    
}
