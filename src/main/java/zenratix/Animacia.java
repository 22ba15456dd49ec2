package zenratix;

public abstract class Animacia {
    
    public Animacia(){
    }

    public Object objekt;       // Objekt nad ktorym sa vykonava azimacia
    /**
     * Once true, Animovanie drops the animation right after its next uprav_hodnoty call.
     */
    public boolean ukoncena = false;
    public int meskanie = 0;  //casovy rozdiel spustenia animacie
    public int trvanie = 0;  // celkovy cas animacie
    public int pocet_framov = 0; // pocet framov animacie
    public int aktualny_frame = 0;
    
    public abstract void uprav_gui();
    public abstract void uprav_hodnoty();
    
    public void prerus(){
        this.ukoncena = true;
    }


}
