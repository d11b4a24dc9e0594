package news.zhiliao.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every compiled binding class (com.vallatix.<module>.databinding.*Binding) against its layout in the packaged
 * resources: a view binding through its own inflate, which fails on a missing id or a wrong view class; a data
 * binding through its Impl on the inflated view, as the module's DataBinderMapperImpl does after checking the root
 * tag.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // activity_main holds the drawer's FragmentContainerView: any fragment will do to fill it here
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment()
        }
        val inflater = activity.layoutInflater
        val parent = FrameLayout(activity)

        val bindings = bindingClasses()
        assertTrue(bindings.map { it.simpleName }.containsAll(listOf("ActivityMainBinding", "ViewEmptyDataBinding")))
        val failures = mutableListOf<String>()
        for (binding in bindings) {
            val layout = binding.simpleName.removeSuffix("Binding")
                .replace(Regex("(?<!^)(?=[A-Z])"), "_").lowercase()
            try {
                if (ViewDataBinding::class.java.isAssignableFrom(binding)) {
                    val layoutId = activity.resources.getIdentifier(layout, "layout", activity.packageName)
                    val root = inflater.inflate(layoutId, parent, false)
                    check(root.tag == "layout/${layout}_0") { "root tag ${root.tag}" }
                    val impl = Class.forName(binding.name + "Impl")
                        .getConstructor(DataBindingComponent::class.java, View::class.java)
                        .newInstance(null, root) as ViewDataBinding
                    impl.executePendingBindings()
                    check(root.getTag(androidx.databinding.library.R.id.dataBinding) === impl) { "root not bound" }
                } else {
                    val viewBinding = binding
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                            Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false) as ViewBinding
                    check(viewBinding.root.parent == null) { "root attached" }
                }
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                failures += "${binding.simpleName} ($layout): $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * The binding classes on the class path, found by their directories (com/vallatix/<module>/databinding).
     */
    private fun bindingClasses(): List<Class<*>> {
        val loader = javaClass.classLoader!!
        return loader.getResources("com/vallatix").toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .flatMap { module ->
                File(module, "databinding").listFiles().orEmpty()
                    .filter { it.name.endsWith("Binding.class") }
                    .map { "com.vallatix.${module.name}.databinding.${it.name.removeSuffix(".class")}" }
            }
            .sorted()
            .map { Class.forName(it, true, loader) }
    }
}
