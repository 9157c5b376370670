package gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import us.a0_2;
import us.f_2;

import xr.f0_2;

public final class GsonConverterFactory extends f_2.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2<f0_2, ?> b(Type type, Annotation[] annotations, a0_2 retrofit) {
        yg.a_2 typeToken = yg.a_2.get(type);
        Gson gson = this.gson;
        return new GsonResponseBodyConverter(gson, gson.f(typeToken));
    }

    @Override
    public final f_2 a(Type type, Annotation[] annotations) {
        yg.a_2 typeToken = yg.a_2.get(type);
        Gson gson = this.gson;
        return new GsonRequestBodyConverter(gson, gson.f(typeToken));
    }
}
